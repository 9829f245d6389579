/*
 * Holds a two-stop colour pair read from the JSON keys "stopTwo" and "stopOne" as nullable
 * strings, and compares, hashes and prints it by value. stopTwo comes first in the fields, the
 * constructors and the hash, so positional constructor calls must pass stopTwo before stopOne.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationBarColorWeb {

    @SerializedName("stopTwo")
    private final String stopTwo;
    @SerializedName("stopOne")
    private final String stopOne;

    public NavigationBarColorWeb() {
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    /**
     * The parameter order is stopTwo then stopOne; both are Strings, so swapped arguments quietly
     * swap the colours.
     */
    public NavigationBarColorWeb(String stopTwo, String stopOne) {
        this.stopTwo = stopTwo;
        this.stopOne = stopOne;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with null.
    public NavigationBarColorWeb(String stopTwo, String stopOne, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : stopTwo, (mask & 2) != 0 ? null : stopOne);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NavigationBarColorWeb) {
                NavigationBarColorWeb that = (NavigationBarColorWeb) other;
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
        // A null stop counts as 0, so an instance with both stops null hashes to 0.
        int stopTwoHash = this.stopTwo == null ? 0 : this.stopTwo.hashCode();
        int stopOneHash = this.stopOne == null ? 0 : this.stopOne.hashCode();

        // stopTwo is weighted by 31, so ("a", "b") gives 97*31 + 98 = 3105.
        return stopTwoHash * 31 + stopOneHash;
    }

    @Override
    public String toString() {
        return "NavigationBarColorWeb(stopTwo=" + this.stopTwo + ", stopOne=" + this.stopOne + ")";
    }
}
