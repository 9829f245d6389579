/*
 * Holds one related-content entry as Gson maps it from JSON. Each field is bound to its key by
 * @SerializedName, and the class offers plain getters and setters plus a toString that prints
 * every field. Nothing is computed: a value is whatever the parser or the last setter stored, so
 * any wrapper or list field may be null when its key is missing.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedContent {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("defaultTitle")
    @Nullable
    private String defaultTitle;
    @SerializedName("kalturaId")
    @Expose
    private String kalturaId;
    /**
     * The explicit null initializer matches the default. A missing or JSON-null "staring" key
     * leaves the list null, so callers must check for null before iterating.
     */
    @SerializedName("staring")
    @Expose
    private List<Staring> staring = null;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("castAndCrew")
    @Expose
    private List<CastAndCrew> castAndCrew = null;
    @SerializedName("userData")
    @Expose
    private UserData userData;
    @SerializedName("videoUrl")
    @Expose
    private String videoUrl;
    @SerializedName("tvioViews")
    @Expose
    private Integer tvioViews;
    @SerializedName("bongoId")
    @Expose
    private String bongoId;
    @SerializedName("likeCount")
    @Expose
    private Integer likeCount;
    @SerializedName("is_premium")
    private boolean isPremium;
    
    @SerializedName("isTvod")
    private boolean isTvod;

    public String getBongoId() {
        return bongoId;
    }

    public List<CastAndCrew> getCastAndCrew() {
        return castAndCrew;
    }

    @Nullable
    public String getDefaultTitle() {
        return defaultTitle;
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

    public List<Staring> getStaring() {
        return staring;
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

    public boolean isPremium() {
        return isPremium;
    }

    public boolean isTvod() {
        return isTvod;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setCastAndCrew(List<CastAndCrew> castAndCrew) {
        this.castAndCrew = castAndCrew;
    }

    public void setDefaultTitle(@Nullable String defaultTitle) {
        this.defaultTitle = defaultTitle;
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

    /**
     * Setter names drop the "is" prefix (setPremium, setTvod) while the getters keep it
     * (isPremium, isTvod).
     */
    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setStaring(List<Staring> staring) {
        this.staring = staring;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTvioViews(Integer tvioViews) {
        this.tvioViews = tvioViews;
    }

    public void setTvod(boolean tvod) {
        isTvod = tvod;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        // Strings are printed in single quotes. Lists and nested objects print through their own
        // toString, so a null list or null UserData shows as null.
        return "RelatedContent{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", defaultTitle='" + defaultTitle + '\'' +
                ", kalturaId='" + kalturaId + '\'' +
                ", staring=" + staring +
                ", rating='" + rating + '\'' +
                ", castAndCrew=" + castAndCrew +
                ", userData=" + userData +
                ", videoUrl='" + videoUrl + '\'' +
                ", tvioViews=" + tvioViews +
                ", bongoId='" + bongoId + '\'' +
                ", likeCount=" + likeCount +
                ", isPremium=" + isPremium +
                ", isTvod=" + isTvod +
                '}';
    }
}
