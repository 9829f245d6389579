package app.config.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two gradient colour stops from the configuration, as strings; either may be null when absent
 * from the JSON. The StopPairDefault* subclasses are the same pair for different parts of the
 * configuration.
 */
public class StopPairDefault {

    @SerializedName("stopTwo")
    private final String stopTwo;

    @SerializedName("stopOne")
    private final String stopOne;

    /**
     * stopTwo is the first parameter and stopOne the second, as in LoginBackground.
     */
    public StopPairDefault(String stopTwo, String stopOne) {
        this.stopTwo = stopTwo;
        this.stopOne = stopOne;
    }

    public StopPairDefault(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 nulls stopTwo and bit 2 nulls stopOne; 3 nulls both.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2);
    }

    public final String getStopOne() {
        return this.stopOne;
    }

    public final String getStopTwo() {
        return this.stopTwo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        StopPairDefault other = (StopPairDefault) o;
        return Intrinsics.areEqual(this.stopTwo, other.stopTwo) && Intrinsics.areEqual(this.stopOne, other.stopOne);
    }

    @Override
    public int hashCode() {
        int hashCode = (stopTwo == null ? 0 : stopTwo.hashCode()) * 31;
        return hashCode + (stopOne == null ? 0 : stopOne.hashCode());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(stopTwo=" + this.stopTwo + ", stopOne=" + this.stopOne + ")";
    }
}
