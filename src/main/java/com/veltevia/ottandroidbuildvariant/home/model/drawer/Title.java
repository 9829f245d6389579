/*
 * Two-language text parsed from the "en" and "bn" keys; either getter returns null if its key is
 * absent.
 */
package com.veltevia.ottandroidbuildvariant.home.model.drawer;

import com.google.gson.annotations.SerializedName;

public class Title {
    @SerializedName("en")
    private String en;
    @SerializedName("bn")
    private String bn;

    public String getBn() {
        return bn;
    }

    public String getEn() {
        return en;
    }
}
