/*
 * Stores the two gradient stops of a player background, read from the JSON keys "stopTwo" and
 * "stopOne" as nullable strings. No getters are declared, so the stops show up only through
 * equals, hashCode and toString. The no-argument constructor leaves both null, so missing keys
 * stay null.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerGradBackground {
    @SerializedName("stopTwo")
    private final String stopTwo;
    @SerializedName("stopOne")
    private final String stopOne;

    public PlayerGradBackground() {
        // Mask 3 replaces both stops with null.
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    public PlayerGradBackground(String stopTwo, String stopOne) {
        this.stopTwo = stopTwo;
        this.stopOne = stopOne;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with null.
    public PlayerGradBackground(String stopTwo, String stopOne, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : stopTwo, (mask & 2) != 0 ? null : stopOne);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PlayerGradBackground) {
                PlayerGradBackground that = (PlayerGradBackground) other;
                // Both stops must match, compared null-safely, so an instance with both stops null
                // equals any other such instance.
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
        String stopTwo = this.stopTwo;
        // Set to 0 up front, so a null stopOne needs no else branch.
        int stopOneHash = 0;
        int stopTwoHash;
        if (stopTwo == null) {
            stopTwoHash = 0;
        } else {
            stopTwoHash = stopTwo.hashCode();
        }

        String stopOne = this.stopOne;
        if (stopOne != null) {
            stopOneHash = stopOne.hashCode();
        }

        // For stops ("b", null) the result is 98*31 + 0 = 3038.
        return stopTwoHash * 31 + stopOneHash;
    }

    @Override
    public String toString() {
        return "PlayerGradBackground(stopTwo=" + this.stopTwo + ", stopOne=" + this.stopOne + ")";
    }
}
