/*
 * Gson model of the "youbora" settings inside the app configuration: an on/off status, an account
 * id and an environment name, with toString printing all three.
 */
package com.veltevia.ottandroidbuildvariant.splash.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YouboraConfig {


    /**
     * Boxed Boolean, so status has three states: true, false, or null when the key is absent.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("account_id")
    @Expose
    private String accountId;

    @SerializedName("env")
    @Expose
    private String env;

    public String getAccountId() {
        return accountId;
    }

    public String getEnv() {
        return env;
    }

    public Boolean getStatus() {
        return status;
    }


    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "YouboraConfig{" +
                "status=" + status +
                ", accountId='" + accountId + '\'' +
                ", env='" + env + '\'' +
                '}';
    }
}
