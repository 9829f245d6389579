/*
 * Gson model for a tartiary_menu entry: parent, icon, slug and a two-language title, with getters
 * only. Unlike PrimaryMenuItem, it does not implement NavItem.
 */
package com.veltevia.ottandroidbuildvariant.home.model.drawer;

import com.google.gson.annotations.SerializedName;

public class TartiaryMenuItem {
    @SerializedName("parent")
    private String parent;
    @SerializedName("icon")
    private String icon;

    @SerializedName("title")
    private Title title;

    @SerializedName("slug")
    private String slug;

    public String getIcon() {
        return icon;
    }

    public String getParent() {
        return parent;
    }

    public String getSlug() {
        return slug;
    }

    public Title getTitle() {
        return title;
    }
}
