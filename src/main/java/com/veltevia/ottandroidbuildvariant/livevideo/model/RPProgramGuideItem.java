package com.veltevia.ottandroidbuildvariant.livevideo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the catch-up reply, {"_embedded":{"result":{"url":...}}}. An empty url means the
 * programme is not available.
 */
public class RPProgramGuideItem {

    @SerializedName("_embedded")
    private Embedded embedded;

    public Embedded getEmbedded() {
        return embedded;
    }

    public static class Embedded {

        @SerializedName("result")
        private Result result;

        public Result getResult() {
            return result;
        }
    }

    public static class Result {

        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
