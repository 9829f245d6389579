/*
 * Holds the current user's rating text and like flag for a piece of content, as Gson reads them
 * from JSON.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData {

    @SerializedName("userRating")
    @Expose
    private String userRating;
    /**
     * Being primitive, a missing "userLike" key reads as false.
     */
    @SerializedName("userLike")
    @Expose
    private boolean userLike;

    public boolean getUserLike() {
        return userLike;
    }

    public String getUserRating() {
        return userRating;
    }

    /**
     * Takes a boxed Boolean and unboxes it into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setUserLike(Boolean userLike) {
        this.userLike = userLike;
    }

    public void setUserRating(String userRating) {
        this.userRating = userRating;
    }

    @Override
    public String toString() {
        return "UserData{" +
                "userRating='" + userRating + '\'' +
                ", userLike=" + userLike +
                '}';
    }
}
