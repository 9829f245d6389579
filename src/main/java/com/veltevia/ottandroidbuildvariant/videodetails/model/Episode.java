/*
 * Holds one entry of a content's episodes list as Gson reads it: identifiers, titles, duration,
 * playback URL, rating, sequence, view and like counts, and premium and TVOD flags. Several fields
 * are declared as Object, so Gson picks their runtime type from the JSON value itself. Like the
 * other models it only stores values; missing keys leave references null and the two flags false.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Episode {
    /**
     * id is an Integer here while Content keeps its id as a String, so comparing the two needs a
     * conversion.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;

    @Nullable
    @SerializedName("defaultTitle")
    private String defaultTitle;

    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("videoUrl")
    @Expose
    private String videoUrl;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("kalturaId")
    @Expose
    private String kalturaId;
    /**
     * sequence is a boxed Integer and may be null, so ordering episodes by it must handle the
     * missing case.
     */
    @SerializedName("sequence")
    @Expose
    private Integer sequence;
    /**
     * views, tvioViews, youtubeId and elementalId are Object, so with Gson's default settings a
     * JSON number becomes a Double, a string a String and an object a map; a views value of 12
     * comes back as the Double 12.0, and callers must check the type before casting.
     */
    @SerializedName("views")
    @Expose
    private Object views;
    @SerializedName("tvio_views")
    @Expose
    private Object tvioViews;
    @SerializedName("youtubeId")
    @Expose
    private Object youtubeId;
    @SerializedName("elementalId")
    @Expose
    private Object elementalId;
    @SerializedName("bongoId")
    @Expose
    private String bongoId;
    @SerializedName("likeCount")
    @Expose
    private Integer likeCount;
    @SerializedName("is_premium")
    private boolean premium;
    @SerializedName("isTvod")
    private boolean tvod;

    public String getBongoId() {
        return bongoId;
    }

    @Nullable
    public String getDefaultTitle() {
        return defaultTitle;
    }

    public String getDuration() {
        return duration;
    }

    public Object getElementalId() {
        return elementalId;
    }

    public Integer getId() {
        return id;
    }

    public String getKalturaId() {
        return kalturaId;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public String getRating() {
        return rating;
    }

    public Integer getSequence() {
        return sequence;
    }

    public String getTitle() {
        return title;
    }

    public Object getTvioViews() {
        return tvioViews;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Object getViews() {
        return views;
    }

    public Object getYoutubeId() {
        return youtubeId;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isTvod() {
        return tvod;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setDefaultTitle(@Nullable String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setElementalId(Object elementalId) {
        this.elementalId = elementalId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setKalturaId(String kalturaId) {
        this.kalturaId = kalturaId;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTvioViews(Object tvioViews) {
        this.tvioViews = tvioViews;
    }

    public void setTvod(boolean tvod) {
        this.tvod = tvod;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViews(Object views) {
        this.views = views;
    }

    public void setYoutubeId(Object youtubeId) {
        this.youtubeId = youtubeId;
    }

    @Override
    public String toString() {
        // Prints rating and videoUrl first, then the rest in declaration order; Object fields
        // print through their own toString, so a views value of 12 shows as views=12.0.
        return "Episode{" +
                "rating='" + rating + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", defaultTitle='" + defaultTitle + '\'' +
                ", duration='" + duration + '\'' +
                ", kalturaId='" + kalturaId + '\'' +
                ", sequence=" + sequence +
                ", views=" + views +
                ", tvioViews=" + tvioViews +
                ", youtubeId=" + youtubeId +
                ", elementalId=" + elementalId +
                ", bongoId='" + bongoId + '\'' +
                ", likeCount=" + likeCount +
                ", isPremium=" + premium +
                ", isTvod=" + tvod +
                '}';
    }
}
