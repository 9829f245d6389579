/*
 * Unsubscribe request body carrying a platform and a device string, with value-based equals,
 * hashCode and toString.
 */
package app.subscription.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UnsubscribeRqb {
    @SerializedName(value="device")
    private String device;
    @SerializedName(value="platform")
    private String platform;

    /**
     * Argument order is platform first, then device; nulls are accepted.
     */
    public UnsubscribeRqb(String string, String string2) {
        this.platform = string;
        this.device = string2;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof UnsubscribeRqb)) {
                return false;
            }
            UnsubscribeRqb unsubscribeRqb = (UnsubscribeRqb)object;
            if (!Intrinsics.areEqual(this.platform, unsubscribeRqb.platform)) return false;
            if (!Intrinsics.areEqual(this.device, unsubscribeRqb.device)) return false;
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String string = this.platform;
        int n2 = string == null ? 0 : string.hashCode();
        String string2 = this.device;
        int n3 = string2 == null ? 0 : string2.hashCode();
        // Null counts as 0; platform "a" (97) and device null give 97*31 = 3007.
        return n2 * 31 + n3;
    }

    @Override
    public String toString() {
        return "UnsubscribeRqb(platform=" + this.platform + ", device=" + this.device + ')';
    }
}
