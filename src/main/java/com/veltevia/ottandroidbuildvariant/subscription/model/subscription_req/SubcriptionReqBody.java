/*
 * Request body for subscription and payment calls, serialized to JSON by Gson with each field
 * under its SerializedName key. Each static factory sets only the fields one flow needs, such as
 * coupon, telco, OTP, redeem or Google Play purchase, and several put ClientConstants.CLIENT_NAME
 * into channel. Gson by default skips null reference fields, so unset strings are left out of the
 * JSON. The primitive packageId and isRecurring are always sent, as 0 and false when never set.
 * getGooglePlayBillingPayload instead copies six fields into a hand-built JsonObject.
 */
package com.veltevia.ottandroidbuildvariant.subscription.model.subscription_req;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import app.session.ClientConstants;

public class SubcriptionReqBody {

    @SerializedName("gatewayName")
    private String gatewayName;

    /**
     * Primitive, so it is always serialized; a body built without a package, as by
     * getRedeemReqbody, sends 0.
     */
    @SerializedName("packageId")
    private int packageId;

    /**
     * Always serialized, like packageId; false unless a factory or setIsRecurring sets it.
     */
    @SerializedName("isRecurring")
    private boolean isRecurring;

    @SerializedName("source")
    private String source;

    @SerializedName("channel")
    private String channel;

    @SerializedName("email")
    private String email;

    /**
     * Sent under the key coupon, not couponCode.
     */
    @SerializedName("coupon")
    private String couponCode;

    @SerializedName("phoneNo")
    private String phoneNo;

    @SerializedName("otpCode")
    private String otpCode;

    /**
     * Written only through setOtp and sent under otp, a separate key from otpCode; no getter reads
     * it and toString leaves it out.
     */
    @SerializedName("otp")
    private String OTP;

    @SerializedName("uniqueToken")
    private String uniqueToken;

    @SerializedName("serviceId")
    private String serviceId;

    @SerializedName("operation")
    private String operation;

    @SerializedName("platform")
    private String platform;

    @SerializedName("spTransId")
    private String spTransId;


    @SerializedName("otpTransactionId")
    private String otpTransactionId;

    @SerializedName("code")
    private String code;



    /**
     * The key has a trailing space, so when Gson serializes this object the token goes out as
     * "token ". getGooglePlayBillingPayload writes it under "token" instead.
     */
    @SerializedName("token ")
    private String token;


    /**
     * Same trailing space in the key as token; getGooglePlayBillingPayload sends it as
     * "transactionId".
     */
    @SerializedName("transactionId ")
    private String transactionId;

    /**
     * No-argument constructor used by every factory, which then fills fields through the setters.
     */
    public SubcriptionReqBody() {
    }

    /**
     * Base for getBody and getBodyForTelco. A null coupon becomes an empty string, so the coupon
     * key is still present in the JSON: for example, couponCode null gives "coupon":"" rather than
     * no coupon key. Channel is not set here.
     */
    public static SubcriptionReqBody getCouponBody(String gatewayName, boolean isRecurring, int packageId, String couponCode) {
        SubcriptionReqBody subcriptionReqBody = new SubcriptionReqBody();
        subcriptionReqBody.setGatewayName(gatewayName);
        subcriptionReqBody.setIsRecurring(isRecurring);
        subcriptionReqBody.setPackageId(packageId);
        subcriptionReqBody.setCouponCode(couponCode == null ? "" : couponCode);
        return subcriptionReqBody;
    }

    /**
     * Sets gateway, package, channel and spTransId only; isRecurring stays false.
     */
    public static SubcriptionReqBody getBkashReqBody(String gatewayName, int packageId, String spTransId) {
        SubcriptionReqBody subcriptionReqBody = new SubcriptionReqBody();
        subcriptionReqBody.setGatewayName(gatewayName);
        subcriptionReqBody.setPackageId(packageId);
        subcriptionReqBody.setChannel(ClientConstants.CLIENT_NAME);
        subcriptionReqBody.setSpTransId(spTransId);
        return subcriptionReqBody;
    }

    /**
     * Starts from getCouponBody, so the null-coupon rule applies, then adds email and source;
     * channel stays unset.
     */
    public static SubcriptionReqBody getBody(String gatewayName, boolean isRecurring, int packageId, String email, String source, String couponCode) {
        SubcriptionReqBody subcriptionReqBody = getCouponBody(gatewayName, isRecurring, packageId, couponCode);
        subcriptionReqBody.setEmail(email);
        subcriptionReqBody.setSource(source);

        return subcriptionReqBody;
    }

    /**
     * Coupon body plus uniqueToken, phoneNo and otpCode. Unlike getOtpBasedTelcoPaymentReqBody, it
     * sets no channel, platform or otpTransactionId.
     */
    public static SubcriptionReqBody getBodyForTelco(String uniqueToken, String gatewayName, boolean isRecurring, int packageId, String phoneNo, String otpCode, String couponCode) {
        SubcriptionReqBody subcriptionReqBody = getCouponBody(gatewayName, isRecurring, packageId, couponCode);
        subcriptionReqBody.setUniqueToken(uniqueToken);
        subcriptionReqBody.setPhoneNo(phoneNo);
        subcriptionReqBody.setOtpCode(otpCode);
        return subcriptionReqBody;
    }


    /**
     * Telco body with platform, operation and channel; phoneNo and isRecurring come from the
     * caller.
     */
    public static SubcriptionReqBody getBongoTelcoPaymentBody(int packageId, String platform, String gatewayName, String operation
            , String phoneNo, boolean isRecurring) {
        SubcriptionReqBody body = new SubcriptionReqBody();

        body.setPlatform(platform);
        body.setPackageId(packageId);
        body.setOperation(operation);
        body.setGatewayName(gatewayName);
        body.setChannel(ClientConstants.CLIENT_NAME);
        body.setPhoneNo(phoneNo);
        body.setIsRecurring(isRecurring);

        return body;
    }
    /**
     * Same as getBongoTelcoPaymentBody without phoneNo and isRecurring, so isRecurring is sent as
     * false and no phoneNo key appears.
     */
    public static SubcriptionReqBody getBongoTelcoPaymentBodyForGooglePlay( int packageId, String platform, String gatewayName
            , String operation) {
        SubcriptionReqBody body = new SubcriptionReqBody();

        body.setPlatform(platform);
        body.setPackageId(packageId);
        body.setOperation(operation);
        body.setGatewayName(gatewayName);
        body.setChannel(ClientConstants.CLIENT_NAME);


        return body;
    }

    /**
     * Builds the JSON by hand from six getters, using the plain keys token and transactionId
     * rather than the field annotations. packageId goes in as a number, and a null string from a
     * getter is stored as JSON null rather than skipped. No other field is read, so coupon, phone
     * or recurrence data set on body are not included.
     */
    public static JsonObject getGooglePlayBillingPayload(SubcriptionReqBody body) {
        JsonObject payload = new JsonObject();

        payload.addProperty("channel", body.getChannel());
        payload.addProperty("packageId", body.getPackageId());
        payload.addProperty("transactionId", body.getTransactionId());
        payload.addProperty("token", body.getToken());
        payload.addProperty("gatewayName", body.getGatewayName());
        payload.addProperty("platform", body.getPlatform());

        return payload;
    }


    /**
     * Maps a Play purchase onto the body: orderId goes to transactionId, purchaseToken to token,
     * gatewayName is fixed to in-app-purchase and isRecurring is always true.
     * getGooglePlayBillingPayload reads exactly the fields set here except isRecurring.
     */
    public static SubcriptionReqBody getGooglePlayBillingRequestBody(int packageId, String orderId, String purchaseToken, String platform) {
        SubcriptionReqBody subcriptionReqBody = new SubcriptionReqBody();

        subcriptionReqBody.setPackageId(packageId);
        subcriptionReqBody.setIsRecurring(true);
        subcriptionReqBody.setChannel(ClientConstants.CLIENT_NAME);

        subcriptionReqBody.setTransactionId(orderId);
        subcriptionReqBody.setToken(purchaseToken);
        subcriptionReqBody.setGatewayName("in-app-purchase");
        subcriptionReqBody.setPlatform(platform);

        String message = "getGooglePlayBillingRequestBody() called with: " +
                "packageId = [" + packageId + "], orderId = [" + orderId + "], " +
                "purchaseToken = [" + purchaseToken + "], platform = [" + platform + "]";

        return subcriptionReqBody;
    }

    /**
     * OTP-based telco payment: carries the OTP code, otpTransactionId, platform and channel; no
     * coupon or uniqueToken is set.
     */
    public static SubcriptionReqBody getOtpBasedTelcoPaymentReqBody(String gateway_name, int packageId
            , boolean isRecurring, String phoneNo, String otpCode, String otpTransactionId, String platform) {
        SubcriptionReqBody subcriptionReqBody = new SubcriptionReqBody();
        subcriptionReqBody.setGatewayName(gateway_name);
        subcriptionReqBody.setPackageId(packageId);
        subcriptionReqBody.setChannel(ClientConstants.CLIENT_NAME);
        subcriptionReqBody.setPhoneNo(phoneNo);
        subcriptionReqBody.setOtpCode(otpCode);
        subcriptionReqBody.setIsRecurring(isRecurring);
        subcriptionReqBody.setOtpTransactionId(otpTransactionId);
        subcriptionReqBody.setPlatform(platform);

        return subcriptionReqBody;
    }

    /**
     * Only channel and code are set; packageId 0 and isRecurring false are still sent because they
     * are primitives.
     */
    public static SubcriptionReqBody getRedeemReqbody(String code) {
        SubcriptionReqBody body = new SubcriptionReqBody();
        body.setChannel(ClientConstants.CLIENT_NAME);
        body.setCode(code);
        return body;
    }

    /**
     * Like getBongoTelcoPaymentBody but without platform, and with a different parameter order
     * that starts with phoneNo.
     */
    public static SubcriptionReqBody getTelcoPaymentBody(String phoneNo, boolean isRecurring
            , int packId, String gateWay, String operation) {

        SubcriptionReqBody body = new SubcriptionReqBody();

        body.setPhoneNo(phoneNo);
        body.setIsRecurring(isRecurring);
        body.setPackageId(packId);
        body.setOperation(operation);
        body.setGatewayName(gateWay);
        body.setChannel(ClientConstants.CLIENT_NAME);

        return body;
    }



    public String getChannel() {
        return channel;
    }

    public String getCode() {
        return code;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getEmail() {
        return email;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public String getOperation() {
        return operation;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public String getOtpTransactionId() {
        return otpTransactionId;
    }

    public int getPackageId() {
        return packageId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPlatform() {
        return platform;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getSource() {
        return source;
    }

    public String getSpTransId() {
        return spTransId;
    }

    public String getToken() {
        return token;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUniqueToken() {
        return uniqueToken;
    }

    public boolean isRecurring() {
        return isRecurring;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    /**
     * The only writer of isRecurring besides Gson; factories that skip it leave it false.
     */
    public void setIsRecurring(boolean recurring) {
        isRecurring = recurring;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setOtp(String OTP) {
        this.OTP = OTP;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setOtpTransactionId(String otpTransactionId) {
        this.otpTransactionId = otpTransactionId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSpTransId(String spTransId) {
        this.spTransId = spTransId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUniqueToken(String uniqueToken) {
        this.uniqueToken = uniqueToken;
    }

    @Override
    public String toString() {
        // Lists ten fields; otp, serviceId, operation, platform, spTransId, otpTransactionId,
        // code, token and transactionId are left out of the text.
        return "SubcriptionReqBody{" +
                "gatewayName='" + gatewayName + '\'' +
                ", packageId=" + packageId +
                ", isRecurring=" + isRecurring +
                ", source='" + source + '\'' +
                ", channel='" + channel + '\'' +
                ", email='" + email + '\'' +
                ", couponCode='" + couponCode + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", otpCode='" + otpCode + '\'' +
                ", uniqueToken='" + uniqueToken + '\'' +
                '}';
    }
}
