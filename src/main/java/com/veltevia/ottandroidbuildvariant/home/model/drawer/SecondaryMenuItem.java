/*
 * Gson model for a secondary_menu entry whose title holds two languages, plus a Fragment slot that
 * is filled through setFragment.
 */
package com.veltevia.ottandroidbuildvariant.home.model.drawer;

import androidx.fragment.app.Fragment;

import com.google.gson.annotations.SerializedName;

public class SecondaryMenuItem {

    /**
     * Holds whatever setFragment last stored, and getFragment returns it.
     */
    public Fragment fragment;
    @SerializedName("parent")
    private String parent;
    @SerializedName("icon")
    private String icon;


    /**
     * The title is an object with en and bn strings, not plain text as in PrimaryMenuItem.
     */
    @SerializedName("title")
    private Title title;
    @SerializedName("slug")
    private String slug;

    public Fragment getFragment() {
        return fragment;
    }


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

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
