/*
 * Request body naming a platform slug, gateway and service id, usable as a value through equals,
 * hashCode and toString over those three strings. Every constructor path ends in the
 * three-argument one, and any field left out becomes null.
 */
package app.subscription.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PackageDetailRqb {
    @SerializedName(value="gatewayName")
    private String gatewayName;
    @SerializedName(value="platformSlug")
    private String platformSlug;
    @SerializedName(value="serviceId")
    private String serviceId;

    public PackageDetailRqb() {
        // Mask 7 sets all three bits, so every field defaults to null.
        this(null, null, null, 7, null);
    }

    /**
     * Parameter order is platformSlug, gatewayName, serviceId, which differs from the declaration
     * order of the fields.
     */
    public PackageDetailRqb(String string, String string2, String string3) {
        this.platformSlug = string;
        this.gatewayName = string2;
        this.serviceId = string3;
    }

    public PackageDetailRqb(String string, String string2, String string3, int n2, DefaultConstructorMarker defaultConstructorMarker) {
        // Each bit chooses null for one position: bit 1 for platformSlug, bit 2 for gatewayName,
        // bit 4 for serviceId; mask 5 keeps only the gateway argument.
        this((n2 & 1) != 0 ? null : string, (n2 & 2) != 0 ? null : string2, (n2 & 4) != 0 ? null : string3);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof PackageDetailRqb)) {
                return false;
            }
            PackageDetailRqb packageDetailRqb = (PackageDetailRqb)object;
            if (!Intrinsics.areEqual(this.platformSlug, packageDetailRqb.platformSlug)) return false;
            if (!Intrinsics.areEqual(this.gatewayName, packageDetailRqb.gatewayName)) return false;
            if (!Intrinsics.areEqual(this.serviceId, packageDetailRqb.serviceId)) return false;
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String string = this.platformSlug;
        int n2 = string == null ? 0 : string.hashCode();
        String string2 = this.gatewayName;
        int n3 = string2 == null ? 0 : string2.hashCode();
        string2 = this.serviceId;
        int n4 = string2 == null ? 0 : string2.hashCode();
        // Nulls hash as 0; with platformSlug "a" (97) and the rest null the result is (97*31)*31 =
        // 93217.
        return (n2 * 31 + n3) * 31 + n4;
    }

    @Override
    public String toString() {
        return "PackageDetailRqb(platformSlug=" + this.platformSlug + ", gatewayName=" + this.gatewayName + ", serviceId=" + this.serviceId + ')';
    }
}
