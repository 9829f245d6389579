/*
 * Request body pairing a gateway name with a merchant code, with equals, hashCode and toString
 * based on both; either may be null.
 */
package app.subscription.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentUrlRqb {
    @SerializedName(value="gatewayName")
    private String gatewayName;
    @SerializedName(value="merchantCode")
    private String merchantCode;

    public PaymentUrlRqb() {
        // Mask 3 sets both bits, so both fields start null.
        this(null, null, 3, null);
    }

    public PaymentUrlRqb(String string, String string2) {
        this.gatewayName = string;
        this.merchantCode = string2;
    }

    public PaymentUrlRqb(String string, String string2, int n2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 nulls gatewayName and bit 2 nulls merchantCode; mask 2 keeps the given gateway and
        // drops the merchant code.
        this((n2 & 1) != 0 ? null : string, (n2 & 2) != 0 ? null : string2);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof PaymentUrlRqb)) {
                return false;
            }
            PaymentUrlRqb paymentUrlRqb = (PaymentUrlRqb)object;
            if (!Intrinsics.areEqual(this.gatewayName, paymentUrlRqb.gatewayName)) return false;
            if (!Intrinsics.areEqual(this.merchantCode, paymentUrlRqb.merchantCode)) return false;
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String string = this.gatewayName;
        int n2 = string == null ? 0 : string.hashCode();
        String string2 = this.merchantCode;
        int n3 = string2 == null ? 0 : string2.hashCode();
        // Null counts as 0; gateway "a" (97) with merchant code "b" (98) gives 97*31+98 = 3105.
        return n2 * 31 + n3;
    }

    @Override
    public String toString() {
        return "PaymentUrlRqb(gatewayName=" + this.gatewayName + ", merchantCode=" + this.merchantCode + ')';
    }
}
