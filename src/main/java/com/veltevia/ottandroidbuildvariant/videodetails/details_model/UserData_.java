/*
 * Holds userLike and watchLater as nullable Booleans and userRating as a String, all filled by
 * Gson from the JSON keys in @SerializedName. UserData_$$Parcelable sends each Boolean with a -1
 * or 1 presence flag and sends the rating through writeString, reading them back in that order.
 * Unlike UserData, the rating here is text, so numeric use needs parsing.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData_ {

    @SerializedName("userLike")
    @Expose
    public Boolean userLike;
    @SerializedName("userRating")
    @Expose
    public String userRating;
    @SerializedName("watchLater")
    @Expose
    public Boolean watchLater;

    /**
     *
     * @return
     *     The userLike
     */
    public Boolean getUserLike() {
        return userLike;
    }

    /**
     *
     * @param userLike
     *     The userLike
     */
    public void setUserLike(Boolean userLike) {
        this.userLike = userLike;
    }

    /**
     *
     * @return
     *     The userRating
     */
    public String getUserRating() {
        return userRating;
    }

    /**
     *
     * @param userRating
     *     The userRating
     */
    public void setUserRating(String userRating) {
        this.userRating = userRating;
    }

    /**
     *
     * @return
     *     The watchLater
     */
    public Boolean getWatchLater() {
        return watchLater;
    }

    /**
     *
     * @param watchLater
     *     The watchLater
     */
    public void setWatchLater(Boolean watchLater) {
        this.watchLater = watchLater;
    }

}
