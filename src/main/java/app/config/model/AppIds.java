/*
 * Stores two external app ids read from JSON, a Facebook app id and a Chromecast app id, as
 * nullable strings. No getters exist, so the values can be seen only through equals, hashCode and
 * toString. The no-argument constructor leaves both null for keys missing from the input.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppIds {
    @SerializedName("facebookAppId")
    private final String facebookAppId;
    @SerializedName("chromeCastAppId")
    private final String chromeCastAppId;

    public AppIds(){
        // Mask 3 sets both low bits, so both ids default to null.
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    public AppIds(String facebookAppId, String chromeCastAppId) {
        this.facebookAppId = facebookAppId;
        this.chromeCastAppId = chromeCastAppId;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with null.
    public AppIds(String facebookAppId, String chromeCastAppId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : facebookAppId, (mask & 2) != 0 ? null : chromeCastAppId);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Returns false for null or any other type, because instanceof fails for both.
            if (other instanceof AppIds) {
                AppIds that = (AppIds)other;
                if (Intrinsics.areEqual(this.facebookAppId, that.facebookAppId) && Intrinsics.areEqual(this.chromeCastAppId, that.chromeCastAppId)) {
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
        String value = this.facebookAppId;
        int chromeCastHash = 0;
        int facebookHash;
        if (value == null) {
            facebookHash = 0;
        } else {
            facebookHash = value.hashCode();
        }

        value = this.chromeCastAppId;
        if (value != null) {
            chromeCastHash = value.hashCode();
        }

        // Field order matters: ids ("a", null) hash to 97*31 = 3007, while (null, "a") hash to 97.
        return facebookHash * 31 + chromeCastHash;
    }

    @Override
    public String toString() {
        return "AppIds(facebookAppId=" + this.facebookAppId + ", chromeCastAppId=" + this.chromeCastAppId + ")";
    }
}
