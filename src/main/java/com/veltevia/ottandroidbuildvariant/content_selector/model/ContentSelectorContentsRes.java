package com.veltevia.ottandroidbuildvariant.content_selector.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one page of a selector; "_embedded" maps to embedded.
 */
public class ContentSelectorContentsRes {

    @SerializedName("_embedded")
    private Embedded embedded;

    public Embedded getEmbedded() {
        return embedded;
    }
}
