/*
 * Wraps the list of EmbeddedItem sections found under the "_embedded" key; the list is null, not
 * empty, when that key is missing.
 */
package com.veltevia.ottandroidbuildvariant.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuCategoryRes {

	@SerializedName("_embedded")
	private List<EmbeddedItem> embedded;

	public List<EmbeddedItem> getEmbedded() {
		return embedded;
	}

	public void setEmbedded(List<EmbeddedItem> embedded) {
		this.embedded = embedded;
	}

	@Override
	public String toString() {
		return
				"HomeResponse{" +
						"_embedded = '" + embedded + '\'' +
						"}";
	}
}
