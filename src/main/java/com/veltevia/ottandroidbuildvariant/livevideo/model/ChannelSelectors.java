/*
 * Gson-mapped group of channels under one id and title; the getters and setters pass the list and
 * values through unchanged.
 */
package com.veltevia.ottandroidbuildvariant.livevideo.model;

import com.veltevia.ottandroidbuildvariant.home.model.ChannelsItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelSelectors {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Stays null, not empty, when the JSON has no channels key, so callers must null-check before
     * iterating.
     */
    @SerializedName("channels")
    @Expose
    private List<ChannelsItem> channels = null;

    public List<ChannelsItem> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelsItem> channels) {
        this.channels = channels;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
