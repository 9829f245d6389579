/*
 * Gson model for a channel. @SerializedName maps each JSON key to a field, and @Expose marks every
 * field for Gson when exposure filtering is on. Channel$$Parcelable copies all eleven fields
 * through the getters and setters, except showNotification, which has only a getter and is
 * assigned directly.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Channel {

    @SerializedName("server")
    @Expose
    public String server;
    @SerializedName("symbol")
    @Expose
    public String symbol;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("youtubeId")
    @Expose
    public String youtubeId;
    @SerializedName("mpegdash")
    @Expose
    public String mpegdash;
    /**
     * Mapped from the JSON key is_premium; read with isPremium() and written with setPremium().
     * Gson leaves it false when the key is absent.
     */
    @SerializedName("is_premium")
    @Expose
    public boolean isPremium;
    /**
     * Mapped from show_notification. It has a getter but no setter, so code outside Gson and the
     * parcel reader sets it through the public field.
     */
    @SerializedName("show_notification")
    @Expose
    public boolean showNotification;
    @SerializedName("slug")
    @Expose
    public String slug;
    @SerializedName("mainUrl")
    @Expose
    public String mainUrl;
    @SerializedName("hls")
    @Expose
    public String hls;
    /**
     * Last value in the parcel entry, after hls.
     */
    @SerializedName("bongoId")
    @Expose
    public String bongoId;


    public String getBongoId() {
        return bongoId;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public String getMpegdash() {
        return mpegdash;
    }

    public void setMpegdash(String mpegdash) {
        this.mpegdash = mpegdash;
    }

    public boolean isPremium() {
        return isPremium;
    }

    /**
     * The parameter is named premium and the field isPremium, so no this qualifier is needed.
     */
    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public String getHls() {
        return hls;
    }

    public void setHls(String hls) {
        this.hls = hls;
    }
}
