/*
 * Gson model for the top-level details response, holding only the object found under the JSON key
 * "_embedded".
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailsVideoModel {

    @SerializedName("_embedded")
    @Expose
    public Embedded embedded;

    public Embedded getEmbedded() {
        return embedded;
    }

    public void setEmbedded(Embedded embedded) {
        this.embedded = embedded;
    }
}
