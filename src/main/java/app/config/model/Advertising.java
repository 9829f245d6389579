/*
 * Carries advertising settings read from JSON: an AdSense id, an AdMob id and a pre-roll ad
 * interval, all kept as nullable strings. Only the AdMob id and the interval have getters. The
 * interval stays a String, so the caller must parse it and must also handle null. equals, hashCode
 * and toString cover all three fields in declaration order.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Advertising {
    @SerializedName("adsenseId")
    private final String adsenseId;
    @SerializedName("admobId")
    private final String admobId;
    @SerializedName("preRollAdsInterval")
    private final String preRollAdsInterval;

    public Advertising(){
        // Mask 7 (binary 111) replaces all three arguments with null, so every field is null.
        this((String) null, (String) null, (String) null, 7, (DefaultConstructorMarker) null);
    }

    public Advertising(String adsenseId, String admobId, String preRollAdsInterval) {
        this.adsenseId = adsenseId;
        this.admobId = admobId;
        this.preRollAdsInterval = preRollAdsInterval;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with null.
    public Advertising(String adsenseId, String admobId, String preRollAdsInterval, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : adsenseId, (mask & 2) != 0 ? null : admobId, (mask & 4) != 0 ? null : preRollAdsInterval);
    }

    public final String getAdmobId() {
        return this.admobId;
    }

    /**
     * Returns the raw string, which may be null or not a number; nothing here checks it.
     */
    public final String getPreRollAdsInterval() {
        return this.preRollAdsInterval;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Advertising) {
                Advertising that = (Advertising)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a
                // field missing from both inputs still matches.
                if (Intrinsics.areEqual(this.adsenseId, that.adsenseId) && Intrinsics.areEqual(this.admobId, that.admobId) && Intrinsics.areEqual(this.preRollAdsInterval, that.preRollAdsInterval)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.adsenseId;
        int defaultHash = 0;
        int adsenseHash;
        if (value == null) {
            adsenseHash = 0;
        } else {
            adsenseHash = value.hashCode();
        }

        value = this.admobId;
        int admobHash;
        if (value == null) {
            admobHash = 0;
        } else {
            admobHash = value.hashCode();
        }

        value = this.preRollAdsInterval;
        int intervalHash = defaultHash;
        if (value != null) {
            intervalHash = value.hashCode();
        }

        // Each earlier hash is multiplied by 31 before the next one is added, so field order
        // matters: swapping the two id values usually changes the result.
        return (adsenseHash * 31 + admobHash) * 31 + intervalHash;
    }

    @Override
    public String toString() {
        return "Advertising(adsenseId=" + this.adsenseId + ", admobId=" + this.admobId + ", preRollAdsInterval=" + this.preRollAdsInterval + ")";
    }
}
