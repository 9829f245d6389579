/*
 * Holds a name and a bongoId string that Gson fills from the JSON keys of the same names.
 * Staring$$Parcelable reads and writes both public fields directly and does not use the accessors.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Staring {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("bongoId")
    @Expose
    public String bongoId;

    public String getBongoId() {
        return bongoId;
    }

    public String getName() {
        return name;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
