package com.veltevia.ottandroidbuildvariant.livevideo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body asking for the catch-up stream of one past programme.
 */
public class RQProgramGuideItem {

    @SerializedName("eventId")
    private String eventId;

    @SerializedName("serviceName")
    private String serviceName;

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
