/*
 * Describes the offline-download settings for a content item: protection scheme, file extension,
 * allowed qualities and platforms, an expiry given three ways, and the Urls to fetch from. Gson
 * fills it through the no-argument constructor, and code can also build one directly through the
 * full constructor. No logic ties the fields together, so the three expiry values are stored as
 * received and any agreement between them rests with whoever supplies them.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadOption {
    @SerializedName("protectionScheme")
    @Expose
    private String protectionScheme;
    @SerializedName("fileExtension")
    @Expose
    private String fileExtension;
    /**
     * fileQuality and availableOnPlatforms are lists of plain strings; absent keys leave them null
     * rather than empty.
     */
    @SerializedName("fileQuality")
    @Expose
    private List<String> fileQuality = null;
    @SerializedName("availableOnPlatforms")
    @Expose
    private List<String> availableOnPlatforms = null;
    /**
     * expiry (text), expiryDays (boxed Integer) and expiryTimestamp (boxed Long) are independent;
     * either number may be null, so unboxing one directly throws NullPointerException.
     */
    @SerializedName("expiry")
    @Expose
    private String expiry;
    @SerializedName("expiryDays")
    @Expose
    private Integer expiryDays;
    @SerializedName("expiryTimestamp")
    @Expose
    private Long expiryTimestamp;
    @SerializedName("urls")
    @Expose
    private Urls urls;

    /**
     * Gson uses this constructor when present, so the field initializers run and every field
     * starts null before the JSON values are applied.
     */
    public DownloadOption() {
    }

    /**
     * Stores each argument as given, including the list references, so later changes to the
     * caller's lists show through this object and through the getters.
     */
    public DownloadOption(String protectionScheme, String fileExtension, List<String> fileQuality, List<String> availableOnPlatforms, String expiry, Integer expiryDays, Long expiryTimestamp, Urls urls) {
        this.protectionScheme = protectionScheme;
        this.fileExtension = fileExtension;
        this.fileQuality = fileQuality;
        this.availableOnPlatforms = availableOnPlatforms;
        this.expiry = expiry;
        this.expiryDays = expiryDays;
        this.expiryTimestamp = expiryTimestamp;
        this.urls = urls;
    }

    public List<String> getAvailableOnPlatforms() {
        return availableOnPlatforms;
    }

    public String getExpiry() {
        return expiry;
    }

    public Integer getExpiryDays() {
        return expiryDays;
    }

    public Long getExpiryTimestamp() {
        return expiryTimestamp;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public List<String> getFileQuality() {
        return fileQuality;
    }

    public String getProtectionScheme() {
        return protectionScheme;
    }

    public Urls getUrls() {
        return urls;
    }

    public void setAvailableOnPlatforms(List<String> availableOnPlatforms) {
        this.availableOnPlatforms = availableOnPlatforms;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public void setExpiryDays(Integer expiryDays) {
        this.expiryDays = expiryDays;
    }

    public void setExpiryTimestamp(Long expiryTimestamp) {
        this.expiryTimestamp = expiryTimestamp;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setFileQuality(List<String> fileQuality) {
        this.fileQuality = fileQuality;
    }

    public void setProtectionScheme(String protectionScheme) {
        this.protectionScheme = protectionScheme;
    }

    public void setUrls(Urls urls) {
        this.urls = urls;
    }

    @Override
    public String toString() {
        return "DownloadOption{" +
                "protectionScheme='" + protectionScheme + '\'' +
                ", fileExtension='" + fileExtension + '\'' +
                ", fileQuality=" + fileQuality +
                ", availableOnPlatforms=" + availableOnPlatforms +
                ", expiry='" + expiry + '\'' +
                ", expiryDays=" + expiryDays +
                ", expiryTimestamp=" + expiryTimestamp +
                ", urls=" + urls +
                '}';
    }
}
