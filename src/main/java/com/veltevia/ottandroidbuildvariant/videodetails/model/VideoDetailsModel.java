/*
 * Gives the video details screen a concrete type that adds nothing to BaseVideoDetailsModel.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

public class VideoDetailsModel extends BaseVideoDetailsModel {
}
