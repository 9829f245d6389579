/*
 * Request body for setting a like: the favorite field is sent under the JSON key like, so new
 * RQFavorite(true) serializes as {"like":true}, and the no-argument constructor leaves it false.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RQFavorite {
    @SerializedName("like")
    @Expose
    private boolean favorite;


    public RQFavorite() {
    }

    public RQFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
