/*
 * Holds the short and the detailed synopsis text that Gson reads from JSON, with getters, setters
 * and a toString. Both are plain strings with no length rule and no fallback from one to the
 * other, so either can be null when its key is absent.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Synopsis {

    @SerializedName("shortSynopsis")
    @Expose
    private String shortSynopsis;
    @SerializedName("detailSynopsis")
    @Expose
    private String detailSynopsis;

    public String getDetailSynopsis() {
        return detailSynopsis;
    }

    public String getShortSynopsis() {
        return shortSynopsis;
    }

    public void setDetailSynopsis(String detailSynopsis) {
        this.detailSynopsis = detailSynopsis;
    }

    public void setShortSynopsis(String shortSynopsis) {
        this.shortSynopsis = shortSynopsis;
    }

    @Override
    public String toString() {
        return "Synopsis{" +
                "shortSynopsis='" + shortSynopsis + '\'' +
                ", detailSynopsis='" + detailSynopsis + '\'' +
                '}';
    }
}
