/*
 * Gson model of a package expiry as a date string with its timezone name and timezone type; the
 * date stays unparsed text, and the class is Serializable so it can travel inside a serialized
 * PackageInfo.
 */
package com.veltevia.ottandroidbuildvariant.subscription.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Expiry implements Serializable {

    @SerializedName("timezone")
    @Expose
    private String timezone;
    /**
     * Boxed Integer, so it is null rather than 0 when timezone_type is missing.
     */
    @SerializedName("timezone_type")
    @Expose
    private Integer timezoneType;
    @SerializedName("date")
    @Expose
    private String date;

    public String getDate() {
        return date;
    }

    public String getTimezone() {
        return timezone;
    }

    public Integer getTimezoneType() {
        return timezoneType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTimezoneType(Integer timezoneType) {
        this.timezoneType = timezoneType;
    }
}
