/*
 * Gson model for the "_embedded" section: a featured block, page resources, an optional id, a
 * channel selector and a list of content selectors. The fields are public because
 * Embedded$$Parcelable reads and writes them directly.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Embedded {

    @SerializedName("channelSelector")
    @Expose
    public ChannelSelector channelSelector;
    /**
     * Stays null when the JSON has no contentSelectors array, and comes back as null through the
     * parcel wrapper.
     */
    @SerializedName("contentSelectors")
    @Expose
    public List<ContentSelector> contentSelectors = null;
    @SerializedName("featured")
    @Expose
    public Featured featured;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("resources")
    @Expose
    public Resources resources;

    public ChannelSelector getChannelSelector() {
        return channelSelector;
    }

    public void setChannelSelector(ChannelSelector channelSelector) {
        this.channelSelector = channelSelector;
    }

    public List<ContentSelector> getContentSelectors() {
        return contentSelectors;
    }

    public void setContentSelectors(List<ContentSelector> contentSelectors) {
        this.contentSelectors = contentSelectors;
    }

    public Featured getFeatured() {
        return featured;
    }

    public void setFeatured(Featured featured) {
        this.featured = featured;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Resources getResources() {
        return resources;
    }

    public void setResources(Resources resources) {
        this.resources = resources;
    }

}
