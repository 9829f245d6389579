/*
 * Holds a role's name and defaultName as Gson reads them from JSON, with getters, setters and a
 * toString. Staring pairs one Role with its artist list.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Role {

    @SerializedName("name")
    @Expose
    private String name;
    
    @SerializedName("defaultName")
    @Expose
    private String defaultName;

    public String getDefaultName() {
        return defaultName;
    }

    public String getName() {
        return name;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Role{" +
                "name='" + name + '\'' +
                ", defaultName='" + defaultName + '\'' +
                '}';
    }
}
