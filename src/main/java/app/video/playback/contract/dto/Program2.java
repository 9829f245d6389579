/*
 * Represents a program with an id, a synopsis, a title and its EpisodesItem2 list, as read by Gson
 * from JSON. Equality and hashing use all four fields, so two programs match only when their
 * episode lists match element by element. Getters cover only episodes and title.
 */
package app.video.playback.contract.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Program2 {

	@SerializedName("id")
	private final String id;

	@SerializedName("synopsis")
	private final String synopsis;

	@SerializedName("title")
	private final String title;

	@SerializedName("episodes")
	private final List<EpisodesItem2> episodes;

	public Program2() {
		// 15 = 1+2+4+8 nulls all four fields, including episodes, so callers of getEpisodes must
		// handle null.
		this(null, null, null, null, 15, null);
	}

	public Program2(String	 id, String	 synopsis, String	 title, List<EpisodesItem2> episodes) {
		this.id = id;
		this.synopsis = synopsis;
		this.title = title;
		this.episodes = episodes;
	}

	public Program2(String	 id, String	 synopsis, String	 title, List episodes, int mask, DefaultConstructorMarker marker) {
	// Bits 1, 2, 4 and 8 null id, synopsis, title and episodes in that order.
	this(	(mask & 1) != 0 ? null		: id,
		(mask & 2) != 0 ? null		: synopsis,
		(mask & 4) != 0 ? null		: title,
		(mask & 8) != 0 ? null		: episodes);
	}

	/**
	 * Returns the stored list, so changes made through it alter this program's equals and
	 * hashCode.
	 */
	public final List<EpisodesItem2> getEpisodes() { return this.episodes; }

	public final String getTitle() { return this.title; }

	@Override
	public boolean equals( Object o) {
		if (this == o) {
			return true;
		}
		if ((o instanceof Program2) == false) {
			return false;
		}
		 Program2 rhs = (Program2) o;
		if (Intrinsics.areEqual(this.id, rhs.id) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.synopsis, rhs.synopsis) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.title, rhs.title) == false) {
			return false;
		}
		// Compares episodes through List.equals, which calls EpisodesItem2.equals on each pair in
		// order.
		if (Intrinsics.areEqual(this.episodes, rhs.episodes) == false) {
			return false;
		}
		return true;
	}

	@Override
	public  int hashCode() {
		 int result = (this.id == null ? 0 : this.id.hashCode());
		result = result * 31 + (this.synopsis == null ? 0 : this.synopsis.hashCode());
		result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
		// Hashing walks every episode through List.hashCode, so its cost grows with the number of
		// episodes.
		result = result * 31 + (this.episodes == null ? 0 : this.episodes.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "Program(id=" + this.id + ", synopsis=" + this.synopsis + ", title=" + this.title + ", episodes=" + this.episodes + ")";
	}
}
