/*
 * Gson model for one content item, with four string fields mapped from the JSON keys named in the
 * annotations. A field stays null when its key is missing. It implements Serializable, so it can
 * be stored with Java serialization, for example in a Bundle.
 */
package com.veltevia.ottandroidbuildvariant.bundle.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Content implements Serializable {
    @SerializedName("protectionScheme")
    private String protectionScheme;
    @SerializedName("title")
    private String title;
    @SerializedName("status")
    private String status;
    /**
     * Read from the JSON key "bongoId".
     */
    @SerializedName("bongoId")
    private String bongoId;

    public String getBongoId() {
        return bongoId;
    }

    public String getProtectionScheme() {
        return protectionScheme;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setProtectionScheme(String protectionScheme) {
        this.protectionScheme = protectionScheme;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Each value is wrapped in single quotes; a null prints as 'null'.
     */
    @Override
    public String toString() {
        return "Content{" +
                "protectionScheme = '" + protectionScheme + '\'' +
                ",title = '" + title + '\'' +
                ",status = '" + status + '\'' +
                ",bongoId = '" + bongoId + '\'' +
                "}";
    }
}
