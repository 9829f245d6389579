/*
 * Holds a genre name, slug and bongoId that Gson reads from JSON.
 */
package com.veltevia.ottandroidbuildvariant.home.model;

import com.google.gson.annotations.SerializedName;

public class GenreItem {

	@SerializedName("name")
	private String name;

	@SerializedName("slug")
	private String slug;

	/**
	 * Typed as Object, so Gson keeps whatever JSON type arrives: a string stays a String, while a
	 * number such as 7 becomes the Double 7.0.
	 */
	@SerializedName("bongoId")
	private Object bongoId;

	public Object getBongoId() {
		return bongoId;
	}

	public void setBongoId(Object bongoId) {
		this.bongoId = bongoId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSlug(){
		return slug;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	@Override
	public String toString() {
		return
				"GenreItem{" +
						"name = '" + name + '\'' +
						",slug = '" + slug + '\'' +
						",bongoId = '" + bongoId + '\'' +
						"}";
	}
}
