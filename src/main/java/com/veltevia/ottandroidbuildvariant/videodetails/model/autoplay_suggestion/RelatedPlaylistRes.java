/*
 * Gson root of the related-playlist response, mapping the "_embedded" key to Embedded, which is
 * null when that key is absent.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model.autoplay_suggestion;

import com.google.gson.annotations.SerializedName;

public class RelatedPlaylistRes {
    @SerializedName("_embedded")
    private Embedded embedded;

    public Embedded getEmbedded() {
        return embedded;
    }

    public void setEmbedded(Embedded embedded) {
        this.embedded = embedded;
    }
}
