/*
 * Keeps the two gradient stops of a slider background, read from the JSON keys "stopTwo" and
 * "stopOne", each a nullable string. With no getters, the stops can be seen only through equals,
 * hashCode and toString, and default construction leaves both null.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SliderBackground {
    @SerializedName("stopTwo")
    private final String stopTwo;
    @SerializedName("stopOne")
    private final String stopOne;

    public SliderBackground() {
        // Mask 3 covers both bits, so both stops start null.
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    /**
     * Takes stopTwo first, matching the field order; both are Strings, so swapped arguments still
     * compile.
     */
    public SliderBackground(String stopTwo, String stopOne) {
        this.stopTwo = stopTwo;
        this.stopOne = stopOne;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with null.
    public SliderBackground(String stopTwo, String stopOne, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : stopTwo, (mask & 2) != 0 ? null : stopOne);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SliderBackground) {
                SliderBackground that = (SliderBackground)other;
                if (Intrinsics.areEqual(this.stopTwo, that.stopTwo) && Intrinsics.areEqual(this.stopOne, that.stopOne)) {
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
        String value = this.stopTwo;
        int stopOneHash = 0;
        int stopTwoHash;
        if (value == null) {
            stopTwoHash = 0;
        } else {
            stopTwoHash = value.hashCode();
        }

        value = this.stopOne;
        if (value != null) {
            stopOneHash = value.hashCode();
        }

        // A null stop adds 0, so stops (null, "b") hash to 98, while ("b", null) hash to 98*31 =
        // 3038.
        return stopTwoHash * 31 + stopOneHash;
    }

    @Override
    public String toString() {
        // A null stop prints as "null", not as empty text.
        return "SliderBackground(stopTwo=" + this.stopTwo + ", stopOne=" + this.stopOne + ")";
    }
}
