/*
 * Gson response model holding a payment URL plus its status code, description and operation type.
 * It has value-based equals, hashCode and toString over those four strings, and only the payment
 * URL is exposed to callers.
 */
package app.subscription.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NagadPaymentUrlData {

    @SerializedName(value="operationType")
    private String operationType;
    @SerializedName(value="paymentUrl")
    private String paymentUrl;
    @SerializedName(value="statusCode")
    private String statusCode;
    @SerializedName(value="statusDesc")
    private String statusDesc;

    public final String getPaymentUrl() {
        return this.paymentUrl;
    }

    /**
     * Two instances are equal when all four strings match; Intrinsics.areEqual treats two nulls as
     * equal, so an all-null instance equals another all-null one.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NagadPaymentUrlData)) {
            return false;
        }
        NagadPaymentUrlData nagadPaymentUrlData = (NagadPaymentUrlData)object;
        if (!Intrinsics.areEqual(this.paymentUrl, nagadPaymentUrlData.paymentUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusCode, nagadPaymentUrlData.statusCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusDesc, nagadPaymentUrlData.statusDesc)) {
            return false;
        }
        return Intrinsics.areEqual(this.operationType, nagadPaymentUrlData.operationType);
    }

    @Override
    public int hashCode() {
        String string = this.paymentUrl;
        int n2 = 0;
        int n3 = string == null ? 0 : string.hashCode();
        String string2 = this.statusCode;
        int n4 = string2 == null ? 0 : string2.hashCode();
        String string3 = this.statusDesc;
        int n5 = string3 == null ? 0 : string3.hashCode();
        String string4 = this.operationType;
        // Combines the four hashes with the usual 31 multiplier in the order paymentUrl,
        // statusCode, statusDesc, operationType, each null counting as 0; with only statusDesc set
        // to "A" (hash 65) the result is 65*31 = 2015.
        n5 = ((n3 * 31 + n4) * 31 + n5) * 31;
        if (string4 != null) {
            n2 = string4.hashCode();
        }
        return n5 + n2;
    }

    @Override
    public String toString() {
        return "NagadPaymentUrlData(paymentUrl=" + this.paymentUrl + ", statusCode=" + this.statusCode + ", statusDesc=" + this.statusDesc + ", operationType=" + this.operationType + ')';
    }
}
