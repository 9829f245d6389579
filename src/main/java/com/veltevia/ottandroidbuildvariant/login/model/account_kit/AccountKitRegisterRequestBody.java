/*
 * Gson body for registering with an account kit code plus a channel and a verification type. The
 * one-argument constructor, and newInstance, which delegates to it, fix the channel to
 * ClientConstants.CLIENT_NAME and the verification type to "ACCOUNT_KIT". The three-argument
 * constructor stores all three values exactly as passed.
 */
package com.veltevia.ottandroidbuildvariant.login.model.account_kit;

import com.google.gson.annotations.SerializedName;

import app.session.ClientConstants;

public class AccountKitRegisterRequestBody {
    @SerializedName("account_kit_code")
    private String accountKitCode;
    @SerializedName("channel")
    private String channel;

    @SerializedName("verification_type")
    private String verificationType;

    /**
     * Fills the two defaults through the setters, so an instance built this way always starts with
     * the CLIENT_NAME channel and "ACCOUNT_KIT" until a setter changes them.
     */
    public AccountKitRegisterRequestBody(String accountKitCode) {
        setAccountKitCode(accountKitCode);
        setChannel(ClientConstants.CLIENT_NAME);
        setVerificationType("ACCOUNT_KIT");
    }

    /**
     * Applies no defaults, so a null channel or verification type stays null and, with default
     * Gson settings, is left out of the JSON.
     */
    public AccountKitRegisterRequestBody(String accountKitCode, String channel, String verificationType) {
        this.accountKitCode = accountKitCode;
        this.channel = channel;
        this.verificationType = verificationType;
    }

    public String getAccountKitCode() {
        return accountKitCode;
    }

    public void setAccountKitCode(String accountKitCode) {
        this.accountKitCode = accountKitCode;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVerificationType() {
        return verificationType;
    }

    public void setVerificationType(String verificationType) {
        this.verificationType = verificationType;
    }

    /**
     * Equivalent to the one-argument constructor.
     */
    public static AccountKitRegisterRequestBody newInstance(String accountKitCode){
        return new AccountKitRegisterRequestBody(accountKitCode);
    }

    @Override
    public String toString() {
        return
                "AccountKitRegisterRequestBody{" +
                        "account_kit_code = '" + accountKitCode + '\'' +
                        ",channel = '" + channel + '\'' +
                        ",verification_type = '" + verificationType + '\'' +
                        "}";
    }
}
