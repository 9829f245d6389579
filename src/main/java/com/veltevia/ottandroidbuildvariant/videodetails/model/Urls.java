/*
 * Holds up to three stream addresses for one video, keyed mpd, hls and mp4 in JSON, with getters,
 * setters and a toString.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.SerializedName;

public class Urls {

    @Override
    public String toString() {
        return "Urls{" +
                "mpd='" + mpd + '\'' +
                ", hls='" + hls + '\'' +
                ", mp4='" + mp4 + '\'' +
                '}';
    }

    /**
     * This public no-argument constructor lets Gson build instances through it, leaving all three
     * fields null until they are parsed or set.
     */
    public Urls() {
    }

    @SerializedName("mpd")
    private String mpd;
    @SerializedName("hls")
    private String hls;
    @SerializedName("mp4")
    private String mp4;

    public String getHls() {
        return hls;
    }

    public String getMp4() {
        return mp4;
    }

    public String getMpd() {
        return mpd;
    }

    public void setHls(String hls) {
        this.hls = hls;
    }

    public void setMp4(String mp4) {
        this.mp4 = mp4;
    }

    public void setMpd(String mpd) {
        this.mpd = mpd;
    }
}
