/*
 * Subscription request body with fields for many payment flows, of which each factory fills only
 * the subset its flow needs. All four factories are instance methods that build and return a new
 * object and leave the receiver unchanged, so any instance, even an empty one, can serve as the
 * factory. Every factory sets channel from ClientConstants.CLIENT_NAME. Fields a factory does not
 * touch stay null, 0 or false, and Gson by default drops null fields from the JSON while still
 * writing 0 and false.
 */
package app.subscription.model;

import com.google.gson.annotations.SerializedName;

import app.session.ClientConstants;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionRqBody {
    @SerializedName(value="channel")
    private String channel;
    @SerializedName(value="code")
    private String code;
    /**
     * The field couponCode is written under the JSON key coupon.
     */
    @SerializedName(value="coupon")
    private String couponCode;
    @SerializedName(value="email")
    private String email;
    @SerializedName(value="gatewayName")
    private String gatewayName;
    @SerializedName(value="operation")
    private String operation;
    @SerializedName(value="otpCode")
    private String otpCode;
    @SerializedName(value="otpTransactionId")
    private String otpTransactionId;
    @SerializedName(value="packageId")
    private int packageId;
    @SerializedName(value="phoneNo")
    private String phoneNo;
    @SerializedName(value="platform")
    private String platform;
    /**
     * The JSON key isRecurring maps to the field recurring.
     */
    @SerializedName(value="isRecurring")
    private boolean recurring;
    @SerializedName(value="serviceId")
    private String serviceId;
    @SerializedName(value="source")
    private String source;
    @SerializedName(value="spTransId")
    private String spTransId;
    @SerializedName(value="token")
    private String token;
    @SerializedName(value="transactionId")
    private String transactionId;
    @SerializedName(value="uniqueToken")
    private String uniqueToken;

    /**
     * Only this factory rejects null arguments, throwing on a null platform, order id or purchase
     * token; the order id goes to transactionId and the purchase token to token.
     */
    public final SubscriptionRqBody createInAppPurchase(int n2, String string, String string2, String string3) {
        Intrinsics.checkNotNullParameter(string, "platform");
        Intrinsics.checkNotNullParameter(string2, "orderId");
        Intrinsics.checkNotNullParameter(string3, "purchaseToken");
        SubscriptionRqBody subscriptionRqBody = new SubscriptionRqBody();
        subscriptionRqBody.packageId = n2;
        // The gateway is fixed and recurring is forced to true, whatever the package.
        subscriptionRqBody.gatewayName = "in-app-purchase";
        subscriptionRqBody.platform = string;
        subscriptionRqBody.transactionId = string2;
        subscriptionRqBody.token = string3;
        subscriptionRqBody.recurring = true;
        subscriptionRqBody.channel = ClientConstants.CLIENT_NAME;
        return subscriptionRqBody;
    }

    public final int getPackageId() {
        return this.packageId;
    }

    /**
     * Sets only code and channel, so packageId serialises as 0 and recurring as false.
     */
    public final SubscriptionRqBody withCode(String string) {
        SubscriptionRqBody subscriptionRqBody = new SubscriptionRqBody();
        subscriptionRqBody.code = string;
        subscriptionRqBody.channel = ClientConstants.CLIENT_NAME;
        return subscriptionRqBody;
    }

    /**
     * Nothing is checked for null here; argument order is package id, gateway, platform, phone,
     * operation, then the recurring flag.
     */
    public final SubscriptionRqBody create(int n2, String string, String string2, String string3, String string4, boolean bl2) {
        SubscriptionRqBody subscriptionRqBody = new SubscriptionRqBody();
        subscriptionRqBody.packageId = n2;
        subscriptionRqBody.gatewayName = string;
        subscriptionRqBody.platform = string2;
        subscriptionRqBody.phoneNo = string3;
        subscriptionRqBody.operation = string4;
        subscriptionRqBody.recurring = bl2;
        subscriptionRqBody.channel = ClientConstants.CLIENT_NAME;
        return subscriptionRqBody;
    }

    /**
     * Same as create plus the OTP code and OTP transaction id, which come last in that order.
     */
    public final SubscriptionRqBody createWithOtp(int n2, String string, String string2, String string3, String string4, boolean bl2, String string5, String string6) {
        SubscriptionRqBody subscriptionRqBody = new SubscriptionRqBody();
        subscriptionRqBody.packageId = n2;
        subscriptionRqBody.gatewayName = string;
        subscriptionRqBody.platform = string2;
        subscriptionRqBody.phoneNo = string3;
        subscriptionRqBody.operation = string4;
        subscriptionRqBody.recurring = bl2;
        subscriptionRqBody.channel = ClientConstants.CLIENT_NAME;
        subscriptionRqBody.otpCode = string5;
        subscriptionRqBody.otpTransactionId = string6;
        return subscriptionRqBody;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    @Override
    public String toString() {
        // Prints all eighteen fields, null ones as 'null', in an order different from their
        // declaration.
        return "SubscriptionRqBody(gatewayName=" + this.gatewayName + ", packageId=" + this.packageId + ", isRecurring=" + this.recurring + ", source=" + this.source + ", channel=" + this.channel + ", email=" + this.email + ", couponCode=" + this.couponCode + ", phoneNo=" + this.phoneNo + ", otpCode=" + this.otpCode + ", uniqueToken=" + this.uniqueToken + ", serviceId=" + this.serviceId + ", operation=" + this.operation + ", platform=" + this.platform + ", spTransId=" + this.spTransId + ", otpTransactionId=" + this.otpTransactionId + ", code=" + this.code + ", token=" + this.token + ", transactionId=" + this.transactionId + ')';
    }
}
