/*
 * Gson model wrapping a single Page under the JSON key "page"; Resources$$Parcelable accesses the
 * field directly.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Resources {

    @SerializedName("page")
    @Expose
    public Page page;

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

}
