/*
 * Wraps a single EmbeddedItem under "_embedded", whereas MenuCategoryRes holds a list under the
 * same key.
 */
package com.veltevia.ottandroidbuildvariant.home.model;

import com.google.gson.annotations.SerializedName;

public class WatchListRes {

	@SerializedName("_embedded")
	private EmbeddedItem embedded;

	public EmbeddedItem getEmbedded() {
		return embedded;
	}

	public void setEmbedded(EmbeddedItem embedded) {
		this.embedded = embedded;
	}

	@Override
	public String toString() {
		return
				"WatchListRes{" +
						"_embedded = '" + embedded + '\'' +
						"}";
	}
}
