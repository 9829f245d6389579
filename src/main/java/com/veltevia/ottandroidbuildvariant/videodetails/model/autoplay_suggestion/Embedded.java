/*
 * Gson model for the embedded section of a related-playlist response, mapping the JSON key
 * "contents" to a list of Content.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model.autoplay_suggestion;

import com.veltevia.ottandroidbuildvariant.videodetails.model.Content;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Embedded {

    @SerializedName("contents")
    @Expose
    private java.util.List<Content> relatedPlaylistContents = null;

    public java.util.List<Content> getRelatedPlaylistContents() {
        return relatedPlaylistContents;
    }

    public void setRelatedPlaylistContents(java.util.List<Content> relatedPlaylistContents) {
        this.relatedPlaylistContents = relatedPlaylistContents;
    }
}
