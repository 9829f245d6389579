package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One content row of the page: its title and slug and the contents it lists. A missing key leaves the field null.
 */
public class ContentSelector {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("slug")
    @Expose
    public String slug;
    @SerializedName("contents")
    @Expose
    public List<Content_> contents;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public List<Content_> getContents() {
        return contents;
    }

    public void setContents(List<Content_> contents) {
        this.contents = contents;
    }

}
