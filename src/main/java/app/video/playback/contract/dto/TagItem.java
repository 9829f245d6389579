/*
 * Holds a tag name and id read by Gson from JSON. The two fields drive equality, hashing and text
 * output; only the name has a getter.
 */
package app.video.playback.contract.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TagItem {

	@SerializedName("name")
	private final String name;

	@SerializedName("id")
	private final String id;

	public TagItem() {
		// Mask 3 sets both bits, so name and id start null.
		this(null, null, 3, null);
	}

	public TagItem(String	 name, String id) {
		this.name = name;
		this.id = id;
	}

	public TagItem(String	 name, String id, int mask, DefaultConstructorMarker marker) {
	// Bit 1 replaces the name with null and bit 2 the id; a zero mask keeps both.
	this(	(mask & 1) != 0 ? null		: name,
		(mask & 2) != 0 ? null		: id);
	}

	public final String getName() { return this.name; }

	@Override
	public boolean equals( Object o) {
		if (this == o) {
			return true;
		}
		if ((o instanceof TagItem) == false) {
			return false;
		}
		 TagItem rhs = (TagItem) o;
		// Two null names count as equal, so the ids alone decide between nameless tags.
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
		 // For name "a" (hash 97) and id "b" (hash 98), the result is 97*31+98 = 3105.
		 int result = (this.name == null ? 0 : this.name.hashCode());
		result = result * 31 + (this.id == null ? 0 : this.id.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// The printed label differs from the class name, so log output shows the label as written
		// here.
		return "KtTagsItem(name=" + this.name + ", id=" + this.id + ")";
	}
}
