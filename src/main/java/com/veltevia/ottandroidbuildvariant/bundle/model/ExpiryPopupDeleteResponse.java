/*
 * Gson model for a response carrying a code and a message. Because code is an Integer, a missing
 * code stays null rather than 0.
 */
package com.veltevia.ottandroidbuildvariant.bundle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpiryPopupDeleteResponse {

    @SerializedName("code")

    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
