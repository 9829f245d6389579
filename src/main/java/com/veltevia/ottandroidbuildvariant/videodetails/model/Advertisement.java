package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.SerializedName;

/**
 * The pre-roll ad of a content or channel page. preRollUrl is a VAST ad tag, or null for no ad.
 */
public class Advertisement {

    @SerializedName("preRollUrl")
    private String preRollUrl;

    public String getPreRollUrl() {
        return preRollUrl;
    }
}
