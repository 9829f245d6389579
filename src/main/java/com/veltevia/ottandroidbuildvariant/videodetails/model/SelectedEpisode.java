/*
 * Describes one episode as Gson maps it from JSON: its identifiers, display text, duration,
 * sequence, counters, the user's UserData and a DownloadOption. Every field is a reference type,
 * including the Integer and Boolean ones, so a key missing from the response leaves null. Getters
 * and setters only pass references in and out, and toString prints every field.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedEpisode {

    @SerializedName("userData")
    @Expose
    private UserData userData;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("videoUrl")
    @Expose
    private String videoUrl;
    @SerializedName("downloadOption")
    @Expose
    private DownloadOption downloadOption;
    /**
     * The id is a String here, whereas RelatedContent.id is an Integer. Gson reads a numeric JSON
     * id into this field as its text, so 15 becomes "15".
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("defaultTitle")
    @Expose
    private String defaultTitle;
    /**
     * Kept as the raw string from the response; nothing here parses it into a number or a time
     * unit.
     */
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("kalturaId")
    @Expose
    private String kalturaId;
    @SerializedName("sequence")
    @Expose
    private Integer sequence;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON token. With default settings a
     * number becomes a Double (12 arrives as 12.0), a string becomes a String, an object a map and
     * an array a list. Callers must check the type before casting.
     */
    @SerializedName("views")
    @Expose
    private Object views;
    /**
     * Read from the snake_case key "tvio_views", while RelatedContent maps its tvioViews from
     * "tvioViews". JSON that uses the other spelling leaves the field null.
     */
    @SerializedName("tvio_views")
    @Expose
    private Integer tvioViews;
    @SerializedName("youtubeId")
    @Expose
    private String youtubeId;
    /**
     * Typed Object like views, so its runtime type depends on the JSON value in the same way.
     */
    @SerializedName("elementalId")
    @Expose
    private Object elementalId;
    @SerializedName("bongoId")
    @Expose
    private String bongoId;
    @SerializedName("likeCount")
    @Expose
    private Integer likeCount;
    /**
     * Being a boxed Boolean, a missing key gives null, not false, so unboxing it in a condition
     * throws NullPointerException. getOriginal and isOriginal both return this same field.
     */
    @SerializedName("isOriginal")
    @Expose
    private Boolean original;

    public String getBongoId() {
        return bongoId;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public DownloadOption getDownloadOption() {
        return downloadOption;
    }

    public String getDuration() {
        return duration;
    }

    public Object getElementalId() {
        return elementalId;
    }

    public String getId() {
        return id;
    }

    public String getKalturaId() {
        return kalturaId;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public Boolean getOriginal() {
        return original;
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

    public Integer getTvioViews() {
        return tvioViews;
    }

    public UserData getUserData() {
        return userData;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Object getViews() {
        return views;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public Boolean isOriginal() {
        return original;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public void setDownloadOption(DownloadOption downloadOption) {
        this.downloadOption = downloadOption;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setElementalId(Object elementalId) {
        this.elementalId = elementalId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKalturaId(String kalturaId) {
        this.kalturaId = kalturaId;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setOriginal(Boolean original) {
        this.original = original;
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

    public void setTvioViews(Integer tvioViews) {
        this.tvioViews = tvioViews;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViews(Object views) {
        this.views = views;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    @Override
    public String toString() {
        // id and sequence are printed without quotes even though id is a String. The original
        // field is printed under the label isOriginal, matching its JSON key.
        return "SelectedEpisode{" +
                "userData=" + userData +
                ", rating='" + rating + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", downloadOption=" + downloadOption +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", defaultTitle='" + defaultTitle + '\'' +
                ", duration='" + duration + '\'' +
                ", kalturaId='" + kalturaId + '\'' +
                ", sequence=" + sequence +
                ", views=" + views +
                ", tvioViews=" + tvioViews +
                ", youtubeId='" + youtubeId + '\'' +
                ", elementalId=" + elementalId +
                ", bongoId='" + bongoId + '\'' +
                ", likeCount=" + likeCount +
                ", isOriginal=" + original +
                '}';
    }
}
