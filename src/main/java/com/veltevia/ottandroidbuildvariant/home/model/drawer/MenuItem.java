/*
 * A drawer entry that can be built in code through its constructors or setters, or parsed by Gson
 * from the keys "name", "type", "cat_id" and "icon". It hands these values to the navigation
 * drawer through the NavItem methods.
 */
package com.veltevia.ottandroidbuildvariant.home.model.drawer;

import com.google.gson.annotations.SerializedName;

import app.navigation2.NavigationDrawer;

public class MenuItem implements NavigationDrawer.NavItem {
    @SerializedName("name")
    private String title;
    @SerializedName("type")
    private int menuItemType;
    @SerializedName("cat_id")
    private String menuCatId;
    @SerializedName("icon")
    private String iconName;

    /**
     * This constructor lets Gson create instances; every field stays null or zero until it is
     * parsed or set.
     */
    public MenuItem() {
    }

    public MenuItem(String title, int menuItemType, String menuCatId) {
        this.title = title;
        this.menuItemType = menuItemType;
        this.menuCatId = menuCatId;
    }

    public MenuItem(String title, int menuItemType, String menuCatId, String iconName) {
        this.title = title;
        this.menuItemType = menuItemType;
        this.menuCatId = menuCatId;
        this.iconName = iconName;
    }

    /**
     * This getter and getMenuCatId return the same cat_id value, so setMenuCatId changes the
     * result of both.
     */
    @Override
    public String getCategoryId() {
        return menuCatId;
    }

    public String getMenuCatId() {
        return menuCatId;
    }

    @Override
    public int getMenuItemType() {
        return menuItemType;
    }

    /**
     * Returns the icon as a name string, not a resource id. It is null when the three-argument
     * constructor was used and setIconName was never called.
     */
    @Override
    public String getResIcon() {
        return iconName;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setMenuCatId(String menuCatId) {
        this.menuCatId = menuCatId;
    }

    public void setMenuItemType(int menuItemType) {
        this.menuItemType = menuItemType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "MenuItem{" +
                "title='" + title + '\'' +
                ", menuItemType=" + menuItemType +
                ", menuCatId='" + menuCatId + '\'' +
                ", icon='" + iconName + '\'' +
                '}';
    }
}
