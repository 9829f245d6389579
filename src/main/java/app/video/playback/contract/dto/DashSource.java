/*
 * Wraps a single stream URL that Gson reads from the "url" key, with equality and hashing based on
 * that one field.
 */
package app.video.playback.contract.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DashSource {

	@SerializedName("url")
	private final String url;

	public DashSource() {
		// Mask 1 nulls the only field, leaving url null.
		this(null, 1, null);
	}

	public DashSource(String	 url) {
		this.url = url;
	}

	public DashSource(String	 url, int mask, DefaultConstructorMarker marker) {
	this(	(mask & 1) != 0 ? null		: url);
	}

	public final String getUrl() { return this.url; }

	@Override
	public boolean equals( Object o) {
		if (this == o) {
			return true;
		}
		if ((o instanceof DashSource) == false) {
			return false;
		}
		 DashSource rhs = (DashSource) o;
		// Two instances with null urls are equal, since areEqual matches two nulls.
		if (Intrinsics.areEqual(this.url, rhs.url) == false) {
			return false;
		}
		return true;
	}

	@Override
	public  int hashCode() {
		 // A null url hashes to 0, the same as any other instance whose url is null.
		 int result = (this.url == null ? 0 : this.url.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// The printed label is Mpd, not the class name.
		return "Mpd(url=" + this.url + ")";
	}
}
