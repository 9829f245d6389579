/*
 * Gson model for the data part of an OTP response. It carries three string identifiers that are
 * read from or written to JSON. The setters let callers fill it by hand, and toString prints all
 * three for logging.
 */
package com.veltevia.ottandroidbuildvariant.subscription.model.otp;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("serverReferencecode")
    private String serverReferencecode;

    /**
     * Gson fills this field from whichever of the keys otpTrasactionId, ReferenceID or refe_id
     * appears in the JSON. When writing JSON, it always uses otpTrasactionId.
     */
    @SerializedName(value = "otpTrasactionId", alternate = {"ReferenceID", "refe_id"})
    private String otpTrasactionId;

    @SerializedName("transactionId")
    private String transactionId;

    public String getOtpTrasactionId() {
        return otpTrasactionId;
    }

    public String getServerReferencecode() {
        return serverReferencecode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setOtpTrasactionId(String otpTrasactionId) {
        this.otpTrasactionId = otpTrasactionId;
    }

    public void setServerReferencecode(String serverReferencecode) {
        this.serverReferencecode = serverReferencecode;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        return
                "Data{" +
                        "serverReferencecode = '" + serverReferencecode + '\'' +
                        ",otpTrasactionId = '" + otpTrasactionId + '\'' +
                        ",transactionId = '" + transactionId + '\'' +
                        "}";
    }
}
