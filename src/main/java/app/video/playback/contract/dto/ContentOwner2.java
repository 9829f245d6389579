/*
 * Holds a content owner's name and id read by Gson from JSON. The two fields drive equality,
 * hashing and text output; only the name has a getter.
 */
package app.video.playback.contract.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContentOwner2 {

	@SerializedName("name")
	private final String name;

	@SerializedName("id")
	private final String id;

	public ContentOwner2() {
		// Mask 3 covers both bits, so an owner built this way has a null name and a null id.
		this(null, null, 3, null);
	}

	public ContentOwner2(String	 name, String id) {
		this.name = name;
		this.id = id;
	}

	public ContentOwner2(String	 name, String id, int mask, DefaultConstructorMarker marker) {
	// Bit 1 replaces the name with null and bit 2 replaces the id.
	this(	(mask & 1) != 0 ? null		: name,
		(mask & 2) != 0 ? null		: id);
	}

	public final String getName() { return this.name; }

	@Override
	public boolean equals( Object o) {
		if (this == o) {
			return true;
		}
		if ((o instanceof ContentOwner2) == false) {
			return false;
		}
		 ContentOwner2 rhs = (ContentOwner2) o;
		// areEqual matches two null names, so owners missing a name can still be equal if their
		// ids agree.
		if (Intrinsics.areEqual(this.name, rhs.name) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.id, rhs.id) == false) {
			return false;
		}
		return true;
	}

	@Override
	public  int hashCode() {
		 // For a null name and id "a" (hash 97), the result is 0*31+97 = 97.
		 int result = (this.name == null ? 0 : this.name.hashCode());
		result = result * 31 + (this.id == null ? 0 : this.id.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "ContentOwner(name=" + this.name + ", id=" + this.id + ")";
	}
}
