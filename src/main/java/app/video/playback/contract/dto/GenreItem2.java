/*
 * Holds one genre name read by Gson from JSON, with equality and hashing based on that name alone.
 */
package app.video.playback.contract.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GenreItem2 {

	@SerializedName("name")
	private final String name;

	public GenreItem2() {
		// Mask 1 nulls the only field, so the name starts null.
		this(null, 1, null);
	}

	public GenreItem2(String	 name) {
		this.name = name;
	}

	public GenreItem2(String	 name, int mask, DefaultConstructorMarker marker) {
	this(	(mask & 1) != 0 ? null		: name);
	}

	public final String getName() { return this.name; }

	@Override
	public boolean equals( Object o) {
		if (this == o) {
			return true;
		}
		if ((o instanceof GenreItem2) == false) {
			return false;
		}
		 GenreItem2 rhs = (GenreItem2) o;
		// Two genres with null names are equal, because areEqual matches two nulls.
		if (Intrinsics.areEqual(this.name, rhs.name) == false) {
			return false;
		}
		return true;
	}

	@Override
	public  int hashCode() {
		 // A null name hashes to 0; otherwise the result is the name's String hash.
		 int result = (this.name == null ? 0 : this.name.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "GenreItem(name=" + this.name + ")";
	}
}
