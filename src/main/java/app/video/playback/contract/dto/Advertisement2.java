/*
 * Carries one advertisement record that Gson reads from JSON: pre-roll and fallback VAST URLs, an
 * active window, target countries, platform and ad manager. All eleven fields are final. equals,
 * hashCode and toString each walk them in the same declaration order, so two records are equal
 * only when every field matches. The masked constructor replaces chosen arguments with null, and
 * the no-argument constructor uses it to build an all-null record.
 */
package app.video.playback.contract.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Advertisement2 {

	@SerializedName("preRollUrl")
	private final String preRollUrl;

	@SerializedName("hasFallback")
	private final Boolean hasFallback;

	/**
	 * startsAt and endsAt are kept as raw strings; no date parsing happens in this class.
	 */
	@SerializedName("startsAt")
	private final String startsAt;

	@SerializedName("fallbackVastUrl")
	private final String fallbackVastUrl;

	@SerializedName("id")
	private final Integer id;

	/**
	 * The list reference is stored as given, so changing that list later changes this record's
	 * equals and hashCode results.
	 */
	@SerializedName("countries")
	private final List<String> countries;

	@SerializedName("isActive")
	private final Boolean isActive;

	@SerializedName("endsAt")
	private final String endsAt;

	@SerializedName("platform")
	private final String platform;

	/**
	 * The JSON key differs from the field name. Renaming the field leaves parsing intact, but
	 * changing the annotation value changes which key is read.
	 */
	@SerializedName("bongoId")
	private final String serviceId;

	@SerializedName("adManager")
	private final String adManager;

	public Advertisement2() {
		// 2047 is the eleven low bits set (1+2+...+1024), one bit per field, so every field
		// becomes null.
		this(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
	}

	public Advertisement2(String	 preRollUrl, Boolean hasFallback, String startsAt, String fallbackVastUrl, Integer id, List<String> countries, Boolean isActive, String endsAt, String platform, String serviceId, String adManager) {
		this.preRollUrl = preRollUrl;
		this.hasFallback = hasFallback;
		this.startsAt = startsAt;
		this.fallbackVastUrl = fallbackVastUrl;
		this.id = id;
		this.countries = countries;
		this.isActive = isActive;
		this.endsAt = endsAt;
		this.platform = platform;
		this.serviceId = serviceId;
		this.adManager = adManager;
	}

	public Advertisement2(String	 preRollUrl, Boolean hasFallback, String startsAt, String fallbackVastUrl, Integer id, List<String> countries, Boolean isActive, String endsAt, String platform, String serviceId, String adManager, int mask, DefaultConstructorMarker marker) {
	// Each bit nulls one argument in order, 1 for preRollUrl up to 1024 for adManager. For
	// example, mask 5 (1|4) drops preRollUrl and startsAt and keeps the other nine.
	this(	(mask & 1) != 0 ? null		: preRollUrl,
		(mask & 2) != 0 ? null		: hasFallback,
		(mask & 4) != 0 ? null		: startsAt,
		(mask & 8) != 0 ? null		: fallbackVastUrl,
		(mask & 16) != 0 ? null		: id,
		(mask & 32) != 0 ? null		: countries,
		(mask & 64) != 0 ? null		: isActive,
		(mask & 128) != 0 ? null		: endsAt,
		(mask & 256) != 0 ? null		: platform,
		(mask & 512) != 0 ? null		: serviceId,
		(mask & 1024) != 0 ? null		: adManager);
	}

	@Override
	public boolean equals( Object o) {
		if (this == o) {
			return true;
		}
		// The instanceof test also rejects null before the cast below.
		if ((o instanceof  Advertisement2) == false) {
			return false;
		}
		 Advertisement2 rhs = (Advertisement2) o;
		// Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so fields
		// absent on both sides still match.
		if (Intrinsics.areEqual(this.preRollUrl, rhs.preRollUrl) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.hasFallback, rhs.hasFallback) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.startsAt, rhs.startsAt) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.fallbackVastUrl, rhs.fallbackVastUrl) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.id, rhs.id) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.countries, rhs.countries) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.isActive, rhs.isActive) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.endsAt, rhs.endsAt) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.platform, rhs.platform) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.serviceId, rhs.serviceId) == false) {
			return false;
		}
		if (Intrinsics.areEqual(this.adManager, rhs.adManager) == false) {
			return false;
		}
		return true;
	}

	@Override
	public  int hashCode() {
		 // Null fields add 0, and each later field first multiplies the running sum by 31. For
		 // example, a record with only id = 1 set hashes to 31^6 = 887503681, because six fields
		 // follow id.
		 int result = (this.preRollUrl == null ? 0 : this.preRollUrl.hashCode());
		result = result * 31 + (this.hasFallback == null ? 0 : this.hasFallback.hashCode());
		result = result * 31 + (this.startsAt == null ? 0 : this.startsAt.hashCode());
		result = result * 31 + (this.fallbackVastUrl == null ? 0 : this.fallbackVastUrl.hashCode());
		result = result * 31 + (this.id == null ? 0 : this.id.hashCode());
		result = result * 31 + (this.countries == null ? 0 : this.countries.hashCode());
		result = result * 31 + (this.isActive == null ? 0 : this.isActive.hashCode());
		result = result * 31 + (this.endsAt == null ? 0 : this.endsAt.hashCode());
		result = result * 31 + (this.platform == null ? 0 : this.platform.hashCode());
		result = result * 31 + (this.serviceId == null ? 0 : this.serviceId.hashCode());
		result = result * 31 + (this.adManager == null ? 0 : this.adManager.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Output begins with the label Advertisement and lists every field, printing null for
		// missing ones.
		return "Advertisement(preRollUrl=" + this.preRollUrl + ", hasFallback=" + this.hasFallback + ", startsAt=" + this.startsAt + ", fallbackVastUrl=" + this.fallbackVastUrl + ", id=" + this.id + ", countries=" + this.countries + ", isActive=" + this.isActive + ", endsAt=" + this.endsAt + ", platform=" + this.platform + ", serviceId=" + this.serviceId + ", adManager=" + this.adManager + ")";
	}
}
