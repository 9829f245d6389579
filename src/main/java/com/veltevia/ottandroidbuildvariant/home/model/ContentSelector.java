/*
 * Holds one titled, slugged list of ContentsItem entries that Gson fills from JSON; EmbeddedItem
 * keeps one under its "content-selector" key.
 */
package com.veltevia.ottandroidbuildvariant.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentSelector {

	/**
	 * Null when the contents key is absent rather than an empty list, so callers must check for
	 * both cases.
	 */
	@SerializedName("contents")
	private List<ContentsItem> contents;

	@SerializedName("title")
	private String title;

	@SerializedName("slug")
	private String slug;


	public List<ContentsItem> getContents() {
		return contents;
	}

	public String getSlug() {
		return slug;
	}

	public String getTitle() {
		return title;
	}

	public void setContents(List<ContentsItem> contents) {
		this.contents = contents;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return
				"ContentSelector{" +
						"contents = '" + contents + '\'' +
						",title = '" + title + '\'' +
						",slug = '" + slug + '\'' +
						"}";
	}
}
