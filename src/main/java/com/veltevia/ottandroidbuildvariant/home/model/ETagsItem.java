/*
 * Pairs a dimension with an etag value, both strings that Gson reads from the "dimension" and
 * "etag" keys; SlidesItem holds a list of these.
 */
package com.veltevia.ottandroidbuildvariant.home.model;

import com.google.gson.annotations.SerializedName;

public class ETagsItem{

	@SerializedName("dimension")
	private String dimension;

	@SerializedName("etag")
	private String eTag;

	public String getDimension(){
		return dimension;
	}

	public String geteTag(){
		return eTag;
	}

	public void setDimension(String dimension) {
		this.dimension = dimension;
	}

	public void seteTag(String eTag) {
		this.eTag = eTag;
	}
}
