/*
 * Wraps the content owner's name read from the JSON key name, with a debug toString; a missing key
 * leaves name null, which toString prints as name='null'.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentOwner {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ContentOwner{" +
                "name='" + name + '\'' +
                '}';
    }
}
