/*
 * Holds one ad slot identifier that Gson reads from the JSON key "slot". Equality and hashing use
 * only that one nullable field.
 */
package app.ads.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AdSlot {
    @SerializedName("slot")
    private String slot;

    public final String getSlot() {
        return this.slot;
    }

    public final void setSlot(String str) {
        this.slot = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdSlot)) {
            return false;
        }
        // Intrinsics.areEqual treats two null slots as equal, so two instances that both lack a
        // slot compare equal.
        return Intrinsics.areEqual(this.slot, ((AdSlot) obj).slot);
    }

    @Override
    public int hashCode() {
        String str = this.slot;
        if (str == null) {
            // A null slot hashes to 0, which keeps hashCode consistent with equals when the slot
            // is missing.
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        return "Ads(unitId=" + this.slot + ')';
    }
}
