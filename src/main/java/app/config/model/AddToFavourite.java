/*
 * Holds two nullable Boolean flags read from the JSON keys "premium" and "enabled", and compares,
 * hashes and prints them by value. The no-argument constructor goes through the mask constructor,
 * so both flags start null and stay null when Gson finds no matching key. No getters are declared,
 * so the flags can be seen only through equals, hashCode and toString.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddToFavourite {
    @SerializedName("premium")
    private final Boolean premium;
    @SerializedName("enabled")
    private final Boolean enabled;

    public AddToFavourite(){
        // Mask 3 sets bits 1 and 2, so premium and enabled both become null.
        this((Boolean) null, (Boolean) null, 3, (DefaultConstructorMarker) null);
    }

    public AddToFavourite(Boolean premium, Boolean enabled) {
        this.premium = premium;
        this.enabled = enabled;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with null.
    public AddToFavourite(Boolean premium, Boolean enabled, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : premium, (mask & 2) != 0 ? null : enabled);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // The instanceof test also returns false for null, and because the class is final,
            // equality stays symmetric.
            if (other instanceof AddToFavourite) {
                AddToFavourite that = (AddToFavourite) other;
                if (Intrinsics.areEqual(this.premium, that.premium) && Intrinsics.areEqual(this.enabled, that.enabled)) {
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
        Boolean premium = this.premium;
        int enabledHash = 0;
        int premiumHash;
        if (premium == null) {
            premiumHash = 0;
        } else {
            premiumHash = premium.hashCode();
        }

        Boolean enabled = this.enabled;
        if (enabled != null) {
            enabledHash = enabled.hashCode();
        }

        // A null flag adds 0, so premium=TRUE with enabled=null gives 1231*31 + 0 = 38161, and two
        // nulls give 0.
        return premiumHash * 31 + enabledHash;
    }

    @Override
    public String toString() {
        return "AddToFavourite(premium=" + this.premium + ", enabled=" + this.enabled + ")";
    }
}
