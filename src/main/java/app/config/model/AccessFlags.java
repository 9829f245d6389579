/*
 * Nullable pair of flags read by Gson from the "enabled" and "premium" keys; all constructors end
 * in the two-argument one, and each getter may return null.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class AccessFlags {

    @SerializedName("enabled")
    private final Boolean enabled;

    @SerializedName("premium")
    private final Boolean premium;

    public AccessFlags() {
        this(null, null, 3, null);
    }

    /**
     * The first argument sets premium and the second sets enabled.
     */
    public AccessFlags(Boolean bool, Boolean bool2) {
        this.premium = bool;
        this.enabled = bool2;
    }

    /**
     * Mask bit 1 nulls premium and bit 2 nulls enabled, so 3 nulls both.
     */
    public AccessFlags(Boolean bool, Boolean bool2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : bool, (i & 2) != 0 ? null : bool2);
    }

    public final Boolean getEnabled() {
        return this.enabled;
    }

    public final Boolean getPremium() {
        return this.premium;
    }
}
