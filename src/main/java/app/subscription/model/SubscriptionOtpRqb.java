/*
 * Request body for an OTP step tied to a package, gateway and phone number, with value-based
 * equals, hashCode and toString. The no-argument and mask constructors both end in the
 * three-argument one.
 */
package app.subscription.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionOtpRqb {
    @SerializedName(value="gatewayName")
    private String gatewayName;
    @SerializedName(value="packageId")
    private int packageId;
    @SerializedName(value="phone")
    private String phone;

    public SubscriptionOtpRqb() {
        // Mask 7 defaults everything: packageId becomes 0 and both strings null.
        this(0, null, null, 7, null);
    }

    public SubscriptionOtpRqb(int n2, String string, String string2) {
        this.packageId = n2;
        this.gatewayName = string;
        this.phone = string2;
    }

    public SubscriptionOtpRqb(int n2, String string, String string2, int n3, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 resets packageId to 0, bit 2 gatewayName to null and bit 4 phone to null; mask 4
        // keeps the package and gateway but drops the phone.
        this((n3 & 1) != 0 ? 0 : n2, (n3 & 2) != 0 ? null : string, (n3 & 4) != 0 ? null : string2);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof SubscriptionOtpRqb)) {
                return false;
            }
            SubscriptionOtpRqb subscriptionOtpRqb = (SubscriptionOtpRqb)object;
            // Compares the int package id first, then both strings null-safely.
            if (this.packageId != subscriptionOtpRqb.packageId) return false;
            if (!Intrinsics.areEqual(this.gatewayName, subscriptionOtpRqb.gatewayName)) return false;
            if (!Intrinsics.areEqual(this.phone, subscriptionOtpRqb.phone)) return false;
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int n2 = this.packageId;
        String string = this.gatewayName;
        int n3 = string == null ? 0 : string.hashCode();
        string = this.phone;
        int n4 = string == null ? 0 : string.hashCode();
        // The package id seeds the hash directly; packageId 5 with both strings null gives
        // (5*31)*31 = 4805.
        return (n2 * 31 + n3) * 31 + n4;
    }

    @Override
    public String toString() {
        return "SubscriptionOtpRqb(packageId=" + this.packageId + ", gatewayName=" + this.gatewayName + ", phone=" + this.phone + ')';
    }
}
