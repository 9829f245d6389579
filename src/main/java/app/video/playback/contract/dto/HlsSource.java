/*
 * Wraps a single stream URL that Gson reads from the "url" key, with equality and hashing based on
 * that one field.
 */
package app.video.playback.contract.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HlsSource {

	@SerializedName("url")
	private final String url;

	public HlsSource() {
		// Mask 1 nulls the url, the only field.
		this(null, 1, null);
	}

	public HlsSource(String	 url) {
		this.url = url;
	}

	public HlsSource(String	 url, int mask, DefaultConstructorMarker marker) {
	this(	(mask & 1) != 0 ? null		: url);
	}

	public final String getUrl() { return this.url; }

	@Override
	public boolean equals( Object o) {
		if (this == o) {
			return true;
		}
		if ((o instanceof HlsSource) == false) {
			return false;
		}
		 HlsSource rhs = (HlsSource) o;
		// Matches when both urls are null or both are equal strings.
		if (Intrinsics.areEqual(this.url, rhs.url) == false) {
			return false;
		}
		return true;
	}

	@Override
	public  int hashCode() {
		 // A null url hashes to 0, so every instance without a url shares one hash.
		 int result = (this.url == null ? 0 : this.url.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// The printed label is Hls, not the class name.
		return "Hls(url=" + this.url + ")";
	}
}
