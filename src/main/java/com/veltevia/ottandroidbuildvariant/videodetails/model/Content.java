/*
 * Holds one content record from a video-details response as Gson maps it from JSON, with nested
 * model types for the structured parts such as category, genres, tags, owner, synopsis, episodes,
 * cast, user data, access profile and download options. It has no behaviour beyond getters,
 * setters and a debug toString, so every value a caller reads is exactly what the JSON or a setter
 * stored. Keys missing from the JSON leave reference fields null and primitive fields 0 or false,
 * so lists, nested objects and the boxed Integer and Boolean fields all need null checks before
 * use.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Where a field name differs from its key, such as original for isOriginal, premium for is_premium
 * or tvod for isTvod, Gson matches only the annotation string, so the field can be renamed freely
 * but the key string must stay exactly as the server sends it.
 */
public class Content {
    /**
     * id is a String, so a numeric JSON id such as 42 is read as the text "42"; bongoId and
     * kalturaId are separate identifiers kept alongside it.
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
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    /**
     * duration and the date fields are kept as raw text with no parsing here, so any formatting or
     * arithmetic is left to callers.
     */
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("publicationDate")
    @Expose
    private String publicationDate;
    @SerializedName("basedOn")
    @Expose
    private String basedOn;
    @SerializedName("concept")
    @Expose
    private String concept;
    @SerializedName("origin")
    @Expose
    private String origin;
    @SerializedName("youtubeId")
    @Expose
    private String youtubeId;
    @SerializedName("kalturaId")
    @Expose
    private String kalturaId;
    @SerializedName("elementalId")
    @Expose
    private String elementalId;
    /**
     * The key is spelled achivement, and the field, getter and setter follow the same spelling, so
     * a search for the usual spelling will not find them.
     */
    @SerializedName("achivement")
    @Expose
    private String achivement;
    @SerializedName("specialCredits")
    @Expose
    private String specialCredits;
    @SerializedName("category")
    @Expose
    private Category category;
    /**
     * The null initializer equals the default; an absent genre array leaves the list null rather
     * than empty, and the same holds for tags, episodes, staring and castAndCrew.
     */
    @SerializedName("genre")
    @Expose
    private List<Genre> genre = null;
    @SerializedName("tags")
    @Expose
    private List<Tag> tags = null;
    @SerializedName("contentOwner")
    @Expose
    private ContentOwner contentOwner;
    @SerializedName("synopsis")
    @Expose
    private Synopsis synopsis;
    @SerializedName("episodes")
    @Expose
    private List<Episode> episodes = null;
    @SerializedName("releasedDate")
    @Expose
    private String releasedDate;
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
    @SerializedName("season")
    @Expose
    private String season;
    /**
     * releasedYear, tvioViews and likeCount are boxed Integers, so an absent key gives null and
     * unboxing them into an int at a caller throws NullPointerException.
     */
    @SerializedName("releasedYear")
    @Expose
    private Integer releasedYear;
    @SerializedName("tvioViews")
    @Expose
    private Integer tvioViews;
    @SerializedName("bongoId")
    @Expose
    private String bongoId;
    @SerializedName("likeCount")
    @Expose
    private Integer likeCount;
    @SerializedName("tvShow")
    @Expose
    private String tvShow;
    @SerializedName("program")
    @Expose
    private String program;
    /**
     * A Boolean rather than a boolean, so it has three states: true, false, or null when
     * isOriginal is absent; getOriginal and isOriginal both return it.
     */
    @SerializedName("isOriginal")
    @Expose
    private Boolean original;
    @SerializedName("assetAccessControlProfile")
    @Expose
    private AssetAccessControlProfile assetAccessControlProfile;
    @SerializedName("is_premium")
    private boolean premium;
    @SerializedName("isTvod")
    private boolean tvod;
    @SerializedName("thirdPartyTrackingCode")
    @Expose
    private String thirdPartyTrackingCode;
    /**
     * introStarts, introEnds and nextStarts are primitive ints, so a missing or null key leaves 0,
     * and a marker at position 0 cannot be told apart from an absent one.
     */
    @SerializedName("introStarts")
    @Expose
    private int introStarts;
    @SerializedName("introEnds")
    @Expose
    private int introEnds;
    @SerializedName("nextStarts")
    @Expose
    private int nextStarts;

    @SerializedName("downloadOption")
    @Expose
    private DownloadOption downloadOption;

    /**
     * Falls back to false when the key is absent; it is stored apart from the episodes list and
     * nothing in this class keeps the two in agreement.
     */
    @SerializedName("hasEpisode")
    @Expose
    private boolean hasEpisode;

    /**
     * Sets only bongoId, title and the two flags; every other field keeps its default, so getters
     * such as getEpisodes or getCategory return null on an instance built this way. isPremium and
     * isTvod are unboxed into primitives, so a null Boolean argument throws NullPointerException.
     */
    public Content(String bongoId, String title, Boolean isPremium, Boolean isTvod) {
        this.bongoId = bongoId;
        this.title = title;
        this.premium = isPremium;
        this.tvod = isTvod;
    }

    public String getAchivement() {
        return achivement;
    }

    public AssetAccessControlProfile getAssetAccessControlProfile() {
        return assetAccessControlProfile;
    }

    /**
     * Returns the basedOn String typed as Object, so callers need a cast or toString() to use it
     * as text; getElementalId does the same for elementalId.
     */
    public Object getBasedOn() {
        return basedOn;
    }

    public String getBongoId() {
        return bongoId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * object; the same holds for every list getter here, and each may return null.
     */
    public List<CastAndCrew> getCastAndCrew() {
        return castAndCrew;
    }

    public Category getCategory() {
        return category;
    }

    public String getConcept() {
        return concept;
    }

    public ContentOwner getContentOwner() {
        return contentOwner;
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

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public List<Genre> getGenre() {
        return genre;
    }

    public String getId() {
        return id;
    }

    public int getIntroEnds() {
        return introEnds;
    }

    public int getIntroStarts() {
        return introStarts;
    }

    public String getKalturaId() {
        return kalturaId;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public int getNextStarts() {
        return nextStarts;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * May return null, so a check written as if (content.getOriginal()) throws
     * NullPointerException for a record that had no isOriginal key.
     */
    public Boolean getOriginal() {
        return original;
    }

    public String getProgram() {
        return program;
    }

    public String getPublicationDate() {
        return publicationDate;
    }

    public String getRating() {
        return rating;
    }

    public String getReleasedDate() {
        return releasedDate;
    }

    public Integer getReleasedYear() {
        return releasedYear;
    }

    public String getSeason() {
        return season;
    }

    public String getSpecialCredits() {
        return specialCredits;
    }

    public List<Staring> getStaring() {
        return staring;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Synopsis getSynopsis() {
        return synopsis;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public String getThirdPartyTrackingCode() {
        return thirdPartyTrackingCode;
    }

    public String getTitle() {
        return title;
    }

    public String getTvShow() {
        return tvShow;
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

    public String getYoutubeId() {
        return youtubeId;
    }

    /**
     * Returns the raw hasEpisode flag; a record whose key was absent reports false even when
     * episodes holds entries.
     */
    public boolean isHasEpisode() {
        return hasEpisode;
    }

    /**
     * Reads the same field as getOriginal and also returns a boxed Boolean, so the null case
     * applies here too.
     */
    public Boolean isOriginal() {
        return original;
    }

    /**
     * Reflects is_premium as parsed, or the value given to the constructor or setPremium; when the
     * key is absent it is false.
     */
    public boolean isPremium() {
        return premium;
    }

    public boolean isTvod() {
        return tvod;
    }

    public void setAchivement(String achivement) {
        this.achivement = achivement;
    }

    public void setAssetAccessControlProfile(AssetAccessControlProfile assetAccessControlProfile) {
        this.assetAccessControlProfile = assetAccessControlProfile;
    }


    public void setBasedOn(String basedOn) {
        this.basedOn = basedOn;
    }


    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setCastAndCrew(List<CastAndCrew> castAndCrew) {
        this.castAndCrew = castAndCrew;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setConcept(String concept) {
        this.concept = concept;
    }

    public void setContentOwner(ContentOwner contentOwner) {
        this.contentOwner = contentOwner;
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


    public void setElementalId(String elementalId) {
        this.elementalId = elementalId;
    }

    public void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
    }

    public void setGenre(List<Genre> genre) {
        this.genre = genre;
    }

    public void setHasEpisode(boolean hasEpisode) {
        this.hasEpisode = hasEpisode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroEnds(int introEnds) {
        this.introEnds = introEnds;
    }

    public void setIntroStarts(int introStarts) {
        this.introStarts = introStarts;
    }

    public void setKalturaId(String kalturaId) {
        this.kalturaId = kalturaId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Accepts null, which then makes getLikeCount return null.
     */
    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setNextStarts(int nextStarts) {
        this.nextStarts = nextStarts;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOriginal(Boolean original) {
        this.original = original;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public void setPublicationDate(String publicationDate) {
        this.publicationDate = publicationDate;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReleasedDate(String releasedDate) {
        this.releasedDate = releasedDate;
    }

    public void setReleasedYear(Integer releasedYear) {
        this.releasedYear = releasedYear;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setSpecialCredits(String specialCredits) {
        this.specialCredits = specialCredits;
    }

    public void setStaring(List<Staring> staring) {
        this.staring = staring;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSynopsis(Synopsis synopsis) {
        this.synopsis = synopsis;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void setThirdPartyTrackingCode(String thirdPartyTrackingCode) {
        this.thirdPartyTrackingCode = thirdPartyTrackingCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTvShow(String tvShow) {
        this.tvShow = tvShow;
    }

    public void setTvioViews(Integer tvioViews) {
        this.tvioViews = tvioViews;
    }

    public void setTvod(boolean tvod) {
        this.tvod = tvod;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; String fields are wrapped in single quotes while
        // nested objects and lists print through their own toString. A null title therefore
        // appears as title='null' and a null category as category=null, and id is printed without
        // quotes even though it is a String.
        return "Content{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", defaultTitle='" + defaultTitle + '\'' +
                ", language='" + language + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", duration='" + duration + '\'' +
                ", publicationDate='" + publicationDate + '\'' +
                ", basedOn='" + basedOn + '\'' +
                ", concept='" + concept + '\'' +
                ", origin='" + origin + '\'' +
                ", youtubeId='" + youtubeId + '\'' +
                ", kalturaId='" + kalturaId + '\'' +
                ", elementalId='" + elementalId + '\'' +
                ", achivement='" + achivement + '\'' +
                ", specialCredits='" + specialCredits + '\'' +
                ", category=" + category +
                ", genre=" + genre +
                ", tags=" + tags +
                ", contentOwner=" + contentOwner +
                ", synopsis=" + synopsis +
                ", episodes=" + episodes +
                ", releasedDate='" + releasedDate + '\'' +
                ", staring=" + staring +
                ", rating='" + rating + '\'' +
                ", castAndCrew=" + castAndCrew +
                ", userData=" + userData +
                ", videoUrl='" + videoUrl + '\'' +
                ", season='" + season + '\'' +
                ", releasedYear=" + releasedYear +
                ", tvioViews=" + tvioViews +
                ", bongoId='" + bongoId + '\'' +
                ", likeCount=" + likeCount +
                ", tvShow='" + tvShow + '\'' +
                ", program='" + program + '\'' +
                ", isOriginal=" + original +
                ", assetAccessControlProfile=" + assetAccessControlProfile +
                ", isPremium=" + premium +
                ", isTvod=" + tvod +
                ", thirdPartyTrackingCode='" + thirdPartyTrackingCode + '\'' +
                ", introStarts=" + introStarts +
                ", introEnds=" + introEnds +
                ", nextStarts=" + nextStarts +
                ", downloadOption=" + downloadOption +
                ", hasEpisode=" + hasEpisode +
                '}';
    }

}
