/*
 * Gson wrapper whose single data field holds the payment-URL details; equals, hashCode and
 * toString all defer to that field.
 */
package app.subscription.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NagadPaymentUrlRsp {
    @SerializedName(value="data")
    private NagadPaymentUrlData data;

    /**
     * Delegates with mask 1, whose bit selects the default, so data starts as null until Gson
     * fills it.
     */
    public NagadPaymentUrlRsp() {
        this(null, 1, null);
    }

    public NagadPaymentUrlRsp(NagadPaymentUrlData nagadPaymentUrlData) {
        this.data = nagadPaymentUrlData;
    }

    public NagadPaymentUrlRsp(NagadPaymentUrlData nagadPaymentUrlData, int n2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of the mask replaces the argument with null; with mask 0 the given data is kept.
        this((n2 & 1) != 0 ? null : nagadPaymentUrlData);
    }

    public final NagadPaymentUrlData getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof NagadPaymentUrlRsp)) {
                return false;
            }
            NagadPaymentUrlRsp nagadPaymentUrlRsp = (NagadPaymentUrlRsp)object;
            if (!Intrinsics.areEqual(this.data, nagadPaymentUrlRsp.data)) return false;
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        NagadPaymentUrlData nagadPaymentUrlData = this.data;
        // The hash is just the data's hash, or 0 when data is null, so equal wrappers get equal
        // hashes.
        int n2 = nagadPaymentUrlData == null ? 0 : nagadPaymentUrlData.hashCode();
        return n2;
    }

    @Override
    public String toString() {
        return "NagadPaymentUrlRsp(data=" + this.data + ')';
    }
}
