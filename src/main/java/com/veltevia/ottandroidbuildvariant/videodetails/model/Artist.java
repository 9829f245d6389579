/*
 * Holds one cast member's identifiers and names as Gson-mapped fields, each with a plain getter
 * and setter. In BaseVideoDetailsModel's converter, name is filled with first and last name joined
 * by a space and defaultName with a role name, while bongoId is left unset.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Artist {

    @SerializedName("bongoId")
    @Expose
    private String bongoId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("defaultName")
    @Expose
    private String defaultName;

    public String getBongoId() {
        return bongoId;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public String getName() {
        return name;
    }

    public void setBongoId(String bongoId) {
        this.bongoId = bongoId;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null field prints as 'null'.
        return "Artist{" +
                "bongoId='" + bongoId + '\'' +
                ", name='" + name + '\'' +
                ", defaultName='" + defaultName + '\'' +
                '}';
    }
}
