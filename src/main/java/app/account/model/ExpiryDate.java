/*
 * Holds a Gson-mapped expiry date and timezone. It reads the camel-case key timezoneType, unlike
 * CurrentDate's timezone_type, and has no getters or toString.
 */
package app.account.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ExpiryDate {

    @SerializedName("date")
    private String date;

    @SerializedName("timezoneType")
    private Integer timezoneType;

    @SerializedName("timezone")
    private String timezone;

}
