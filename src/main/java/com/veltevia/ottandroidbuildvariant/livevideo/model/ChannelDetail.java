/*
 * Plain data holder for one channel's details, filled from JSON by Gson: each field maps to the
 * JSON key named in its @SerializedName, and the getters and setters only read and write those
 * fields with no checks or conversion.
 */
package com.veltevia.ottandroidbuildvariant.livevideo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelDetail {

    @SerializedName("server")
    @Expose
    private String server;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("defaultTitle")
    @Expose
    private String defaultTitle;
    @SerializedName("bongoId")
    @Expose
    private String bongoId;
    @SerializedName("slug")
    @Expose
    private String slug;
    /**
     * Typed as Object rather than String, so Gson fills it with whatever JSON shape arrives: a
     * string, a number, a nested map or list, or null.
     */
    @SerializedName("youtubeId")
    @Expose
    private Object youtubeId;
    @SerializedName("mainUrl")
    @Expose
    private String mainUrl;
    @SerializedName("hls")
    @Expose
    private String hls;
    @SerializedName("mpegdash")
    @Expose
    private String mpegdash;
    @SerializedName("countryOrigin")
    @Expose
    private String countryOrigin;
    @SerializedName("is_premium")
    private boolean premium;

    public String getBongoId() {
        return bongoId;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public String getCountryOrigin() {
        return countryOrigin;
    }

    public void setCountryOrigin(String countryOrigin) {
        this.countryOrigin = countryOrigin;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public void setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public String getHls() {
        return hls;
    }

    public void setHls(String hls) {
        this.hls = hls;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public String getMpegdash() {
        return mpegdash;
    }

    public void setMpegdash(String mpegdash) {
        this.mpegdash = mpegdash;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns false when the key was absent or the field was skipped, because a primitive boolean
     * cannot be null.
     */
    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Callers must check the runtime type before use, since the value is whatever Gson built for
     * the youtubeId key.
     */
    public Object getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(Object youtubeId) {
        this.youtubeId = youtubeId;
    }

}
