/*
 * Holds the userLike and watchLater flags and an integer userRating that Gson fills from the JSON
 * keys named in @SerializedName. All three fields are boxed, so a key absent from the JSON leaves
 * its field null. UserData$$Parcelable keeps that null apart from false or 0 with a presence flag.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserData {

    @SerializedName("userLike")
    @Expose
    public Boolean userLike;
    /**
     * Here userRating is an Integer, while UserData_ holds it as a String, and each parceler
     * encodes its own type.
     */
    @SerializedName("userRating")
    @Expose
    public Integer userRating;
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
    public Integer getUserRating() {
        return userRating;
    }

    /**
     *
     * @param userRating
     *     The userRating
     */
    public void setUserRating(Integer userRating) {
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
