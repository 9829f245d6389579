package com.veltevia.ottandroidbuildvariant.livevideo.model;

import com.veltevia.ottandroidbuildvariant.home.model.ContentSelector;
import com.veltevia.ottandroidbuildvariant.videodetails.model.Advertisement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The body of a channel's page: the channel, its pre-roll ad, its programme guide (sorted by start
 * time) and the content selectors shown under it. Lists stay null when their keys are absent.
 */
public class Embedded {

    @SerializedName("channelDetail")
    private ChannelDetail channelDetail;

    @SerializedName("advertisement")
    private Advertisement advertisement;

    @SerializedName("eventProgramGuideSchedule")
    private List<EventProgramGuideSchedule> eventProgramGuideSchedule;

    @SerializedName("contentSelectors")
    private List<ContentSelector> contentSelectors;

    public ChannelDetail getChannelDetail() {
        return channelDetail;
    }

    public Advertisement getAdvertisement() {
        return advertisement;
    }

    public List<EventProgramGuideSchedule> getEventProgramGuideSchedule() {
        return eventProgramGuideSchedule;
    }

    public List<ContentSelector> getContentSelectors() {
        return contentSelectors;
    }
}
