/*
 * Holds one video's details, filled by Gson from JSON and carried between components by
 * Content_$$Parcelable. Each @SerializedName gives the JSON key for its field, and @Expose takes
 * effect only when the Gson instance excludes fields without it. The fields are public because the
 * Parcelable wrapper reads and assigns them directly, bypassing the accessors, so renaming or
 * hiding a field also means changing that wrapper. JSON keys that are absent leave object and
 * Integer fields null and the booleans false.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Content_ {

    @SerializedName("bongoId")
    @Expose
    public String bongoId;
    @SerializedName("category")
    @Expose
    public Category_ category;
    @SerializedName("contentOwner")
    @Expose
    public ContentOwner_ contentOwner;
    @SerializedName("duration")
    @Expose
    public String duration;
    @SerializedName("elementalId")
    @Expose
    public String elementalId;
    /**
     * The lists start as null, so a missing genre, staring or tags array reaches callers as null
     * rather than as an empty list.
     */
    @SerializedName("genre")
    @Expose
    public List<Genre_> genre = null;
    /**
     * Integer rather than int, so a missing id stays distinct from 0. The parcel wrapper keeps
     * that distinction with its -1 flag, as it also does for likeCount and tvioViews.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("kalturaId")
    @Expose
    public String kalturaId;
    @SerializedName("likeCount")
    @Expose
    public Integer likeCount;
    @SerializedName("publicationDate")
    @Expose
    public String publicationDate;
    @SerializedName("rating")
    @Expose
    public String rating;
    @SerializedName("releasedYear")
    @Expose
    public String releasedYear;
    @SerializedName("staring")
    @Expose
    public List<Staring> staring = null;
    @SerializedName("synopsis")
    @Expose
    public Synopsis_ synopsis;
    @SerializedName("tags")
    @Expose
    public List<Tag> tags = null;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("titleSlug")
    @Expose
    public String titleSlug;
    @SerializedName("tvioViews")
    @Expose
    public Integer tvioViews;
    @SerializedName("userData")
    @Expose
    public UserData_ userData;
    @SerializedName("videoUrl")
    @Expose
    public String videoUrl;
    @SerializedName("youtubeId")
    @Expose
    public String youtubeId;
    /**
     * Unlike the other keys, the two boolean flags map to snake_case JSON names, so the camelCase
     * field names would not match the payload on their own.
     */
    @SerializedName("show_notification")
    @Expose
    public boolean showNotification;

    @SerializedName("is_premium")
    @Expose
    public boolean isPremium;

    /**
     * Content_$$Parcelable.read uses this no-argument constructor to create an empty instance
     * before filling its fields.
     */
    public Content_() {
    }

    public String getBongoId() {
        return bongoId;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public Category_ getCategory() {
        return category;
    }

    public void setCategory(Category_ category) {
        this.category = category;
    }

    public ContentOwner_ getContentOwner() {
        return contentOwner;
    }

    public void setContentOwner(ContentOwner_ contentOwner) {
        this.contentOwner = contentOwner;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getElementalId() {
        return elementalId;
    }

    public void setElementalId(String elementalId) {
        this.elementalId = elementalId;
    }

    public List<Genre_> getGenre() {
        return genre;
    }

    public void setGenre(List<Genre_> genre) {
        this.genre = genre;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getKalturaId() {
        return kalturaId;
    }

    public void setKalturaId(String kalturaId) {
        this.kalturaId = kalturaId;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * The accessors follow boolean bean naming, so the getter shares the field's name and
     * setPremium takes premium and assigns isPremium.
     */
    public boolean isPremium() {
        return isPremium;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public String getPublicationDate() {
        return publicationDate;
    }

    public void setPublicationDate(String publicationDate) {
        this.publicationDate = publicationDate;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getReleasedYear() {
        return releasedYear;
    }

    public void setReleasedYear(String releasedYear) {
        this.releasedYear = releasedYear;
    }

    public List<Staring> getStaring() {
        return staring;
    }

    public void setStaring(List<Staring> staring) {
        this.staring = staring;
    }

    public Synopsis_ getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(Synopsis_ synopsis) {
        this.synopsis = synopsis;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleSlug() {
        return titleSlug;
    }

    public void setTitleSlug(String titleSlug) {
        this.titleSlug = titleSlug;
    }

    public Integer getTvioViews() {
        return tvioViews;
    }

    public void setTvioViews(Integer tvioViews) {
        this.tvioViews = tvioViews;
    }

    public UserData_ getUserData() {
        return userData;
    }

    public void setUserData(UserData_ userData) {
        this.userData = userData;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    /**
     * showNotification has only a getter here. Its value comes from Gson, the parcel reader or
     * direct field assignment.
     */
    public boolean isShowNotification() {
        return showNotification;
    }

}
