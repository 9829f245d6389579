/*
 * Three nullable gradient stop colours read by Gson; with no getters, the values surface only
 * through equals, hashCode and toString.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GradientStops {

    @SerializedName("stopOne")
    private final String stopOne;

    @SerializedName("stopThree")
    private final String stopThree;

    @SerializedName("stopTwo")
    private final String stopTwo;

    public GradientStops() {
        this(null, null, null, 7, null);
    }

    /**
     * Argument order is stopTwo, stopThree, stopOne, so passing the stops in natural order would
     * swap them.
     */
    public GradientStops(String str, String str2, String str3) {
        this.stopTwo = str;
        this.stopThree = str2;
        this.stopOne = str3;
    }

    /**
     * Mask bit 1 nulls stopTwo, 2 stopThree and 4 stopOne; the default mask 7 nulls all three. The
     * marker argument is ignored.
     */
    public GradientStops(String str, String str2, String str3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GradientStops)) {
            return false;
        }
        GradientStops gradientStops = (GradientStops) obj;
        // Null-safe comparison of all three stops, so two all-null instances are equal.
        if (!Intrinsics.areEqual(this.stopTwo, gradientStops.stopTwo) || !Intrinsics.areEqual(this.stopThree, gradientStops.stopThree) || !Intrinsics.areEqual(this.stopOne, gradientStops.stopOne)) {
            return false;
        }
        return true;
    }

    /**
     * Hash is (stopTwo * 31 + stopThree) * 31 + stopOne with nulls as 0, so an instance with only
     * stopOne set gives that string's own hash.
     */
    @Override
    public int hashCode() {
        String str = this.stopTwo;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.stopThree;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.stopOne;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        // The printed label is TrailerComponentBackground, matching the Colors field that holds
        // this type.
        return "TrailerComponentBackground(stopTwo=" + this.stopTwo + ", stopThree=" + this.stopThree + ", stopOne=" + this.stopOne + ")";
    }
}
