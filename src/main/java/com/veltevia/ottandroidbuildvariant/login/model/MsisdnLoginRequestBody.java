/*
 * Gson body for phone-number login, built in two steps by two factories. newInstance builds the
 * first request with authentication type "phone" and leaves otp and operator null.
 * getOtpBasedRequestBody builds the verification request with type "code" and adds the otp and the
 * operator. Both factories fill the channel from ClientConstants.CLIENT_NAME and set client type
 * "android".
 */
package com.veltevia.ottandroidbuildvariant.login.model;

import com.google.gson.annotations.SerializedName;

import app.session.ClientConstants;

public class MsisdnLoginRequestBody {

    @SerializedName("phone_no")
    private String phoneNo;
    @SerializedName("client_type")
    private String clientType;
    @SerializedName("channel")
    private String channel;
    @SerializedName("phone_no_country_code")
    private String phoneNoCountryCode;
    @SerializedName("authentication_type")
    private String authenticationType;
    @SerializedName("client_id")
    private String clientId;
    /**
     * otp and operator are set only by getOtpBasedRequestBody or their setters. With default Gson
     * settings they are left out of the JSON built from newInstance.
     */
    @SerializedName("otp")
    private String otp;
    @SerializedName("operator")
    private String operator;

    /**
     * Example: newInstance("id", "123", "X") yields client_id "id", phone_no "123",
     * phone_no_country_code "X", authentication_type "phone", client_type "android", and the
     * CLIENT_NAME channel. No argument is checked, so a null argument becomes a null field.
     */
    public static final MsisdnLoginRequestBody newInstance(String clientId, String phoneNo, String phoneCountryCode){

        MsisdnLoginRequestBody msisdnLoginRequestBody = new MsisdnLoginRequestBody();
        msisdnLoginRequestBody.setPhoneNo(phoneNo);
        msisdnLoginRequestBody.setPhoneNoCountryCode(phoneCountryCode);
        msisdnLoginRequestBody.setAuthenticationType("phone");
        msisdnLoginRequestBody.setChannel(ClientConstants.CLIENT_NAME);
        msisdnLoginRequestBody.setClientId(clientId);
        msisdnLoginRequestBody.setClientType("android");

        return msisdnLoginRequestBody;
    }

    /**
     * Carries the same six fields as newInstance. The only differences are the authentication
     * type, "code" instead of "phone", and the added otp and operator, each taken from the caller
     * as given.
     */
    public static final MsisdnLoginRequestBody getOtpBasedRequestBody(String clientId, String phoneNo, String phoneCountryCode, String otp, String operator){

        MsisdnLoginRequestBody msisdnLoginRequestBody = new MsisdnLoginRequestBody();
        msisdnLoginRequestBody.setPhoneNo(phoneNo);
        msisdnLoginRequestBody.setPhoneNoCountryCode(phoneCountryCode);
        msisdnLoginRequestBody.setAuthenticationType("code");
        msisdnLoginRequestBody.setOtp(otp);
        msisdnLoginRequestBody.setOperator(operator);
        msisdnLoginRequestBody.setChannel(ClientConstants.CLIENT_NAME);
        msisdnLoginRequestBody.setClientId(clientId);
        msisdnLoginRequestBody.setClientType("android");

        return msisdnLoginRequestBody;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPhoneNoCountryCode() {
        return phoneNoCountryCode;
    }

    public void setPhoneNoCountryCode(String phoneNoCountryCode) {
        this.phoneNoCountryCode = phoneNoCountryCode;
    }

    public String getAuthenticationType() {
        return authenticationType;
    }

    public void setAuthenticationType(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    @Override
    public String toString() {
        // The output omits otp and operator, so a logged instance never shows the submitted code
        // or operator. Its label is the same as AccountKitLoginRequestBody's, so the two cannot be
        // told apart in logs.
        return
                "AccountKitLoginRequestBody{" +
                        "phone_no = '" + phoneNo + '\'' +
                        ",channel = '" + channel + '\'' +
                        ",client_type = '" + clientType + '\'' +
                        ",phone_no_country_code = '" + phoneNoCountryCode + '\'' +
                        ",authentication_type = '" + authenticationType + '\'' +
                        ",client_id = '" + clientId + '\'' +
                        "}";
    }
}
