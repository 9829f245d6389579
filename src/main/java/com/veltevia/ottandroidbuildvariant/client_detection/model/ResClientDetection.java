/*
 * Gson fills this reply model: the outer object wraps one Embedded holding the caller's country
 * code, msisdn, operator and request IP. Each value is read through a getter, and nothing sets the
 * fields after parsing.
 */
package com.veltevia.ottandroidbuildvariant.client_detection.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the client detection reply; "_embedded" maps to embedded. Missing keys stay null.
 */
public class ResClientDetection {

    @SerializedName("_embedded")
    private Embedded embedded;

    public Embedded getEmbedded() {
        return embedded;
    }

    /**
     * Static nested, so Gson can build it without an outer instance; each of its four fields is a
     * plain string.
     */
    public static class Embedded {

        @SerializedName("countryCode")
        private String countryCode;

        @SerializedName("msisdn")
        private String msisdn;

        @SerializedName("operator")
        private String operator;

        @SerializedName("requestIp")
        private String requestIp;

        public String getCountryCode() {
            return countryCode;
        }

        public String getMsisdn() {
            return msisdn;
        }

        public String getOperator() {
            return operator;
        }

        public String getRequestIp() {
            return requestIp;
        }
    }
}
