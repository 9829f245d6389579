/*
 * Describes one episode read by Gson from JSON: duration and system id as strings, an untyped
 * assets list, episode and season numbers, an id and a title. The fields are final. equals,
 * hashCode and toString cover all seven in declaration order. Getters exist only for duration,
 * systemId and title.
 */
package app.video.playback.contract.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodesItem2 {

	/**
	 * Duration stays a String, so any numeric use must parse it first.
	 */
	@SerializedName("duration")
	private final String duration;

	@SerializedName("systemId")
	private final String systemId;

	/**
	 * Elements are typed as Object, so Gson fills them with its generic maps, lists, numbers or
	 * strings rather than typed objects.
	 */
	@SerializedName("assets")
	private final List<Object> assets;

	/**
	 * episodeNo and season are boxed, so they are null when the JSON omits them.
	 */
	@SerializedName("episodeNo")
	private final Integer episodeNo;

	@SerializedName("season")
	private final Integer season;

	@SerializedName("id")
	private final String id;

	@SerializedName("title")
	private final String title;

	public EpisodesItem2() {
		// 127 = 1+2+...+64, seven bits for seven fields, so every field is null.
		this(null, null, null, null, null, null, null, 127, null);
	}

	public EpisodesItem2(String	 duration, String	 systemId, List<Object> assets, Integer episodeNo, Integer season, String id, String title) {
		this.duration = duration;
		this.systemId = systemId;
		this.assets = assets;
		this.episodeNo = episodeNo;
		this.season = season;
		this.id = id;
		this.title = title;
	}

	public EpisodesItem2(String	 duration, String	 systemId, List assets, Integer episodeNo, Integer season, String id, String title, int mask, DefaultConstructorMarker marker) {
	// For example, mask 96 (32|64) nulls id and title and keeps the other five arguments.
	this(	(mask & 1) != 0 ? null		: duration,
		(mask & 2) != 0 ? null		: systemId,
		(mask & 4) != 0 ? null		: assets,
		(mask & 8) != 0 ? null		: episodeNo,
		(mask & 16) != 0 ? null		: season,
		(mask & 32) != 0 ? null		: id,
		(mask & 64) != 0 ? null		: title);
	}

	public final String getDuration() { return this.duration; }

	public final String getSystemId() { return this.systemId; }

	public final String getTitle() { return this.title; }

	@Override
	public boolean equals( Object o) {
		if (this == o) {
			return true;
		}
		if ((o instanceof EpisodesItem2) == false) {
			return false;
		}
		 EpisodesItem2 rhs = (EpisodesItem2) o;
		if (Intrinsics.areEqual(this.duration, rhs.duration) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.systemId, rhs.systemId) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.assets, rhs.assets) == false) {
			return false;
		}
		// Boxed numbers compare with equals, so two separate Integer 3 values match.
		if (Intrinsics.areEqual(this.episodeNo, rhs.episodeNo) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.season, rhs.season) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.id, rhs.id) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.title, rhs.title) == false) {
			return false;
		}
		return true;
	}

	@Override
	public  int hashCode() {
		 // All-null fields give 0; each later field multiplies the running sum by 31 before adding
		 // its own hash.
		 int result = (this.duration == null ? 0 : this.duration.hashCode());
		result = result * 31 + (this.systemId == null ? 0 : this.systemId.hashCode());
		result = result * 31 + (this.assets == null ? 0 : this.assets.hashCode());
		result = result * 31 + (this.episodeNo == null ? 0 : this.episodeNo.hashCode());
		result = result * 31 + (this.season == null ? 0 : this.season.hashCode());
		result = result * 31 + (this.id == null ? 0 : this.id.hashCode());
		result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Prints the assets list through its own toString, so the generic element types show as
		// Gson built them.
		return "EpisodesItem(duration=" + this.duration + ", systemId=" + this.systemId + ", assets=" + this.assets + ", episodeNo=" + this.episodeNo + ", season=" + this.season + ", id=" + this.id + ", title=" + this.title + ")";
	}
}
