package com.veltevia.ottandroidbuildvariant.videodetails.details_model;

/**
 * Reply to a rating. The caller only hands it on to the view, so no field of the reply is read.
 */
public class RatingRes {
}
