/*
 * Holds the playback source for a content item as Gson reads it: a Urls object plus
 * protectionScheme and bitrate, both kept as raw strings.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.SerializedName;

public class ContentSources {

    @SerializedName("urls")
    private Urls urls;

    @SerializedName("protectionScheme")
    private String protectionScheme;

    @SerializedName("bitrate")
    private String bitrate;

    public String getBitrate() {
        return bitrate;
    }

    public String getProtectionScheme() {
        return protectionScheme;
    }

    public Urls getUrls() {
        return urls;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public void setProtectionScheme(String protectionScheme) {
        this.protectionScheme = protectionScheme;
    }

    public void setUrls(Urls urls) {
        this.urls = urls;
    }


    @Override
    public String toString() {
        return "ContentSources{" +
                "urls=" + urls +
                ", protectionScheme='" + protectionScheme + '\'' +
                ", bitrate='" + bitrate + '\'' +
                '}';
    }
}
