/*
 * Named entry of a package's extra_parameters list, pairing a name with its Parameters block. With
 * getters only, instances are filled by Gson deserialization, and toString prints the nested
 * Parameters through its own toString.
 */
package com.veltevia.ottandroidbuildvariant.subscription.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtraParametersItem implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("parameters")
    private Parameters parameters;

    public String getName() {
        return name;
    }

    public Parameters getParameters() {
        return parameters;
    }

    @Override
    public String toString() {
        return
                "ExtraParametersItem{" +
                        "name = '" + name + '\'' +
                        ",parameters = '" + parameters + '\'' +
                        "}";
    }
}
