/*
 * Mutable request body for obtaining a payment URL. The constructor fills the success and failure
 * callback URLs through ApiFactory.resolveUrl and the channel from ClientConstants.CLIENT_NAME.
 * One of configure, withPackage or withRecurringPackage must then set the package and gateway
 * before the object is read or printed. Each of those mutates this instance and returns it, so
 * calls chain and the caller keeps one shared object.
 */
package app.subscription.model;

import com.google.gson.annotations.SerializedName;

import app.session.ClientConstants;

import kotlin.jvm.internal.Intrinsics;

public final class NagadPaymentUrlRqb {

    @SerializedName(value="channel")
    private String channel;
    @SerializedName(value="gatewayName")
    public String gatewayName;
    @SerializedName(value="failedCallbackUrl")
    private String failedCallbackUrl;
    @SerializedName(value="packageId")
    private int packageId;
    @SerializedName(value="isRecurring")
    private boolean recurring;
    @SerializedName(value="successCallbackUrl")
    private String successCallbackUrl;
    public NagadPaymentUrlRqb() {
        this.successCallbackUrl = app.network.ApiFactory.resolveUrl("http://payments.example/app/status/success");
        this.failedCallbackUrl = app.network.ApiFactory.resolveUrl("http://payments.example/app/status/failed");
        String string = ClientConstants.CLIENT_NAME;
        // Throws if CLIENT_NAME is null, so channel is never null after construction.
        Intrinsics.checkNotNullExpressionValue(string, "CHANNEL_PHONE");
        this.channel = string;
    }

    /**
     * Sets recurring to the given flag, unlike withPackage, which leaves it as it was.
     */
    public final NagadPaymentUrlRqb configure(int n2, String string, boolean bl2) {
        Intrinsics.checkNotNullParameter(string, "gatewayName");
        this.packageId = n2;
        this.setGatewayName(string);
        this.recurring = bl2;
        return this;
    }

    public final String getGatewayName() {
        String string = this.gatewayName;
        if (string != null) {
            return string;
        }
        // gatewayName behaves as a late-initialised property: reading it before any setter ran
        // throws UninitializedPropertyAccessException, so the return null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("gatewayName");
        return null;
    }

    /**
     * Leaves recurring untouched, so a fresh instance sends false, but a reused one keeps whatever
     * an earlier call set.
     */
    public final NagadPaymentUrlRqb withPackage(int n2, String string) {
        Intrinsics.checkNotNullParameter(string, "gatewayName");
        this.packageId = n2;
        this.setGatewayName(string);
        return this;
    }

    /**
     * Same as withPackage but forces recurring to true.
     */
    public final NagadPaymentUrlRqb withRecurringPackage(int n2, String string) {
        Intrinsics.checkNotNullParameter(string, "gatewayName");
        this.packageId = n2;
        this.setGatewayName(string);
        this.recurring = true;
        return this;
    }

    public final void setGatewayName(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.gatewayName = string;
    }

    @Override
    public String toString() {
        // Goes through getGatewayName, so printing an instance whose gateway was never set throws
        // rather than showing null.
        return "NagadPaymentUrlRqb(packageId=" + this.packageId + ", gatewayName='" + this.getGatewayName() + "', isRecurring=" + this.recurring + ", successCallbackUrl=" + this.successCallbackUrl + ", failedCallbackUrl=" + this.failedCallbackUrl + ", channel='" + this.channel + "')";
    }
}
