/*
 * Drawer entry parsed by Gson from a primary_menu item, which adapts its slug, title and icon to
 * the NavItem interface that the drawer reads.
 */
package com.veltevia.ottandroidbuildvariant.home.model.drawer;

import com.google.gson.annotations.SerializedName;

import app.navigation2.NavigationDrawer;

public class PrimaryMenuItem implements NavigationDrawer.NavItem {
    @SerializedName("parent")
    private String parent;
    @SerializedName("icon")
    private String icon;
    @SerializedName("title")
    private String title;
    @SerializedName("slug")
    private String slug;

    /**
     * The slug serves as the category id.
     */
    @Override
    public String getCategoryId() {
        return slug;
    }

    /**
     * Every primary item reports type 1, whatever the JSON holds, because this class has no type
     * key.
     */
    @Override
    public int getMenuItemType() {
        return 1;
    }

    public String getParent() {
        return parent;
    }

    @Override
    public String getResIcon() {
        return icon;
    }

    public String getSlug() {
        return slug;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
