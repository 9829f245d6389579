/*
 * Holds a role entry from JSON with a name and an id, both optional strings, and gives it value
 * equality over both fields; only name has a getter.
 */
package app.video.playback.contract.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RolesItem2 {

    @SerializedName("name")
    private final String name;

    @SerializedName("id")
    private final String id;

    public RolesItem2() {
        // Mask 3 sets both bits, so name and id start null.
        this(null, null, 3, null);
    }

    public RolesItem2(String str, String str2) {
        this.name = str;
        this.id = str2;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return "RolesItem(name=" + this.name + ", id=" + this.id + ")";
    }

    @Override
    public int hashCode() {
        String str = this.name;
        int i2 = 0;
        // The result is 31 * hash(name) + hash(id), with null as 0, so any two instances that
        // equals treats as the same also produce the same hash.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.id;
        if (str2 != null) {
            i2 = str2.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RolesItem2)) {
            return false;
        }
        RolesItem2 rolesItem = (RolesItem2) obj;
        if (!Intrinsics.areEqual(this.name, rolesItem.name) || !Intrinsics.areEqual(this.id, rolesItem.id)) {
            return false;
        }
        return true;
    }

    // Default-arguments constructor: each set bit in the mask leaves that argument null
    public RolesItem2(String str, String str2, int i2, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps the given name and sets id to null.
        this((i2 & 1) != 0 ? null : str, (i2 & 2) != 0 ? null : str2);
    }
}
