package com.veltevia.ottandroidbuildvariant.livevideo.model;

import com.google.gson.annotations.SerializedName;

/**
 * One programme of a channel's guide. startTime is epoch milliseconds written as a string, which
 * the callers parse with Long.parseLong.
 */
public class EventProgramGuideSchedule {

    @SerializedName("eventId")
    private String eventId;

    @SerializedName("eventName")
    private String eventName;

    @SerializedName("serviceName")
    private String serviceName;

    @SerializedName("startTime")
    private String startTime;

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getStartTime() {
        return startTime;
    }
}
