/*
 * Gson model for one search result entry, mapping JSON keys such as publication_date, is_premium
 * and isTvod onto private fields. The getters and setters only read and write those fields, and
 * toString prints all eleven of them.
 */
package com.veltevia.ottandroidbuildvariant.search.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result{

    /**
     * duration is kept as the string the server sends; no unit conversion happens here.
     */
    @SerializedName("duration")
    private String duration;

    /**
     * artist and genre come from JSON arrays of strings; if the key is missing, Gson leaves the
     * list null rather than empty.
     */
    @SerializedName("artist")
    private List<String> artist;

    @SerializedName("genre")
    private List<String> genre;

    /**
     * publication_date stays a raw string; no date parsing is done in this class.
     */
    @SerializedName("publication_date")
    private String publicationDate;

    /**
     * Boolean fields stay false when their key is absent from the JSON.
     */
    @SerializedName("show_notification")
    private boolean showNotification;

    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("slug")
    private String slug;

    /**
     * bongoId uses a camelCase key, unlike the snake_case keys around it, so the annotation must
     * match that exact spelling.
     */
    @SerializedName("bongoId")
    private String bongoId;

    /**
     * The JSON key is_premium maps to the field premium, which isPremium returns and toString
     * labels isPremium.
     */
    @SerializedName("is_premium")
    private boolean premium;

    @SerializedName("isTvod")
    private boolean tvod;

    public List<String> getArtist(){
        return artist;
    }

    public String getBongoId(){
        return bongoId;
    }

    public String getDuration(){
        return duration;
    }

    public List<String> getGenre(){
        return genre;
    }

    public String getPublicationDate(){
        return publicationDate;
    }

    public String getType(){
        return type;
    }

    public String getTitle(){
        return title;
    }

    public String getSlug(){
        return slug;
    }

    public boolean isPremium(){
        return premium;
    }

    public boolean isShowNotification(){
        return showNotification;
    }

    public void setTvod(boolean tvod) {
        this.tvod = tvod;
    }

    public boolean isTvod(){
        return tvod;
    }

    public void setArtist(List<String> artist){
        this.artist = artist;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setDuration(String duration){
        this.duration = duration;
    }

    public void setGenre(List<String> genre){
        this.genre = genre;
    }

    public void setPremium(boolean premium){
        this.premium = premium;
    }

    public void setPublicationDate(String publicationDate){
        this.publicationDate = publicationDate;
    }

    public void setShowNotification(boolean showNotification){
        this.showNotification = showNotification;
    }

    public void setSlug(String slug){
        this.slug = slug;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setType(String type){
        this.type = type;
    }

    /**
     * Strings are wrapped in single quotes while booleans and lists are not; lists print through
     * List.toString, and null fields print as null.
     */
    @Override
    public String toString() {
        return "Result{" +
                "duration='" + duration + '\'' +
                ", artist=" + artist +
                ", genre=" + genre +
                ", publicationDate='" + publicationDate + '\'' +
                ", showNotification=" + showNotification +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", slug='" + slug + '\'' +
                ", bongoId='" + bongoId + '\'' +
                ", isPremium=" + premium +
                ", isTvod=" + tvod +
                '}';
    }
}
