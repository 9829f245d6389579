package com.veltevia.ottandroidbuildvariant.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the token and OTP replies. The callers read the fields directly; the OTP reply
 * carries no token, so token stays null there.
 */
public class TokenResponse {

    @SerializedName("token")
    public String token;

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @SerializedName("code")
    public String code;

    @Override
    public String toString() {
        return "TokenResponse(token=" + token + ", status=" + status + ", message=" + message + ", code=" + code + ")";
    }
}
