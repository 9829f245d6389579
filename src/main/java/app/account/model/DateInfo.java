/*
 * Holds a Gson-mapped date with a timezone name and a numeric timezone type. Only the date string
 * has a getter, although all three fields are public.
 */
package app.account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("builtinCollection")
public class DateInfo {
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("timezone_type")
    @Expose
    public Integer timezoneType;
    @SerializedName("timezone")
    @Expose
    public String timezone;

    public String getDate() {
        return date;
    }
}
