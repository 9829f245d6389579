/*
 * Holds the drawer menu response as Gson parses it: three menu lists and a footer, each filled
 * from the JSON key in its annotation. No code here sets these fields, so a key missing from the
 * JSON leaves its list or footer null, and callers must check before use.
 */
package com.veltevia.ottandroidbuildvariant.home.model.drawer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppMenuRes {
    @SerializedName("secondary_menu")
    private List<SecondaryMenuItem> secondaryMenu;

    public Footer getFooter() {
        return footer;
    }

    @SerializedName("footer")
    private Footer footer;
    @SerializedName("primary_menu")
    private List<PrimaryMenuItem> primaryMenu;
    /**
     * Gson matches this field by the annotation's exact spelling, not by the field name.
     */
    @SerializedName("tartiary_menu")
    private List<TartiaryMenuItem> tartiaryMenu;

    public List<PrimaryMenuItem> getPrimaryMenu() {
        return primaryMenu;
    }

    public List<SecondaryMenuItem> getSecondaryMenu() {
        return secondaryMenu;
    }

    public List<TartiaryMenuItem> getTartiaryMenu() {
        return tartiaryMenu;
    }

    @Override
    public String toString() {
        return "AppMenuRes{" +
                "secondaryMenu=" + secondaryMenu +
                ", footer=" + footer +
                ", primaryMenu=" + primaryMenu +
                ", tartiaryMenu=" + tartiaryMenu +
                '}';
    }
}
