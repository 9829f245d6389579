/*
 * Login request body serialized by Gson, with each field sent under its @SerializedName key. Each
 * constructor fixes clientType to "android" and picks a login mode. The one-argument form builds
 * an anonymous request, the three-argument form a phone request with number and country code, and
 * the five-argument form a "code" request that adds the OTP and operator. Fields a constructor
 * leaves unset stay null, which Gson omits by default, and the setters can change any field after
 * construction.
 */
package com.veltevia.ottandroidbuildvariant.network.model.login;

import com.google.gson.annotations.SerializedName;

import app.session.ClientConstants;

public final class LoginRqBody {
    @SerializedName("anonymous_id")
    private String anonymousId;
    @SerializedName("authentication_type")
    private String authenticationType;
    @SerializedName("channel")
    private String channel;
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("client_type")
    private String clientType;
    /**
     * The subscriber number is held as msisdn but sent as "phone_no", with its country code under
     * "phone_no_country_code".
     */
    @SerializedName("phone_no")
    private String msisdn;
    @SerializedName("phone_no_country_code")
    private String msisdnCountryCode;
    @SerializedName("operator")
    private String operator;
    @SerializedName("otp")
    private String otp;

    /**
     * Anonymous mode: only the client id comes from the caller; anonymousId is fixed and the
     * channel is the anonymous client name, while phone, country code, OTP and operator stay null.
     */
    public LoginRqBody(String str) {
        this.clientId = str;
        this.clientType = "android";
        this.anonymousId = "waztv_anonymous";
        this.authenticationType = "anonymous";
        this.channel = ClientConstants.ANONYMOUS_CLIENT_NAME;
    }

    public final String getAnonymousId() {
        return this.anonymousId;
    }

    public final String getAuthenticationType() {
        return this.authenticationType;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final String getClientType() {
        return this.clientType;
    }

    public final String getMsisdn() {
        return this.msisdn;
    }

    public final String getMsisdnCountryCode() {
        return this.msisdnCountryCode;
    }

    public final String getOperator() {
        return this.operator;
    }

    public final String getOtp() {
        return this.otp;
    }

    public final void setAnonymousId(String str) {
        this.anonymousId = str;
    }

    public final void setAuthenticationType(String str) {
        this.authenticationType = str;
    }

    public final void setChannel(String str) {
        this.channel = str;
    }

    public final void setClientId(String str) {
        this.clientId = str;
    }

    public final void setClientType(String str) {
        this.clientType = str;
    }

    public final void setMsisdn(String str) {
        this.msisdn = str;
    }

    public final void setMsisdnCountryCode(String str) {
        this.msisdnCountryCode = str;
    }

    public final void setOperator(String str) {
        this.operator = str;
    }

    public final void setOtp(String str) {
        this.otp = str;
    }

    @Override
    public String toString() {
        return "LoginRqBody(clientId=" + this.clientId + ", clientType=" + this.clientType + ", authenticationType=" + this.authenticationType + ", channel=" + this.channel + ", msisdn=" + this.msisdn + ", operator=" + this.operator + ", msisdnCountryCode=" + this.msisdnCountryCode + ", otp=" + this.otp + ", anonymousId=" + this.anonymousId + ')';
    }

    /**
     * Phone mode: uses the regular client name as channel and sends authentication_type "phone",
     * leaving otp, operator and anonymousId null.
     */
    public LoginRqBody(String str, String str2, String str3) {
        this.clientId = str;
        this.clientType = "android";
        this.authenticationType = "phone";
        this.channel = ClientConstants.CLIENT_NAME;
        this.msisdn = str2;
        this.msisdnCountryCode = str3;
    }

    /**
     * Code mode: repeats the phone fields and adds the OTP and operator, with anonymousId left
     * null.
     */
    public LoginRqBody(String str, String str2, String str3, String str4, String str5) {
        this.clientId = str;
        this.clientType = "android";
        this.authenticationType = "code";
        this.channel = ClientConstants.CLIENT_NAME;
        this.msisdn = str2;
        this.msisdnCountryCode = str3;
        this.otp = str4;
        this.operator = str5;
    }
}
