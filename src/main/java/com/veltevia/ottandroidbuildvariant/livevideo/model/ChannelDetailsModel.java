package com.veltevia.ottandroidbuildvariant.livevideo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one channel's page; "_embedded" maps to embedded.
 */
public class ChannelDetailsModel {

    @SerializedName("_embedded")
    private Embedded embedded;

    public Embedded getEmbedded() {
        return embedded;
    }
}
