/*
 * Holds the rating string that Gson writes as the body's only key, set through setRating.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of a rating, {"rating":...}.
 */
public class RatingReq {

    @SerializedName("rating")
    private String rating;

    public void setRating(String rating) {
        this.rating = rating;
    }
}
