/*
 * Holds a date string, a timezone name and a numeric timezone type, which Gson fills from the JSON
 * keys date, timezone_type and timezone. The fields have no getters, so toString is the only way
 * this class exposes them.
 */
package app.account.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CurrentDate{

    @SerializedName("date")
    private String date;

    @SerializedName("timezone_type")
    private int timezoneType;

    @SerializedName("timezone")
    private String timezone;

    @Override
    public String toString(){
        // Prints timezone before timezone_type, which is not the order the fields are declared in.
        return
                "CurrentDate{" +
                        "date = '" + date + '\'' +
                        ",timezone = '" + timezone + '\'' +
                        ",timezone_type = '" + timezoneType + '\'' +
                        "}";
    }
}
