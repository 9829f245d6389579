/*
 * Gson body for a phone login request. It has the same six fields and JSON keys as
 * MsisdnLoginRequestBody but no otp or operator. newInstance takes the client id, phone number and
 * country code from the caller and fixes the authentication type to "phone", the channel to
 * ClientConstants.CLIENT_NAME and the client type to "android".
 */
package com.veltevia.ottandroidbuildvariant.login.model.account_kit;

import com.google.gson.annotations.SerializedName;

import app.session.ClientConstants;

public class AccountKitLoginRequestBody {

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
     * Returns a new object on every call. The arguments are not validated, so null or empty values
     * pass straight into the serialized body.
     */
    public static final AccountKitLoginRequestBody newInstance(String clientId, String phoneNo, String phoneCountryCode){

        AccountKitLoginRequestBody accountKitLoginRequestBody = new AccountKitLoginRequestBody();
        accountKitLoginRequestBody.setPhoneNo(phoneNo);
        accountKitLoginRequestBody.setPhoneNoCountryCode(phoneCountryCode);
        accountKitLoginRequestBody.setAuthenticationType("phone");
        accountKitLoginRequestBody.setChannel(ClientConstants.CLIENT_NAME);
        accountKitLoginRequestBody.setClientId(clientId);
        accountKitLoginRequestBody.setClientType("android");

        return accountKitLoginRequestBody;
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

    @Override
    public String toString() {
        // Prints all six fields under their JSON key names, in an order that differs from their
        // declaration order.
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
