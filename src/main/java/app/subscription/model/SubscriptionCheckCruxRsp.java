/*
 * Gson response carrying a code, message and subscription details; it offers no getters, so its
 * contents are only visible through toString.
 */
package app.subscription.model;

import com.google.gson.annotations.SerializedName;

public class SubscriptionCheckCruxRsp {
    @SerializedName(value="code")
    private String code;
    @SerializedName(value="message")
    private String message;
    /**
     * Filled from the JSON key "data", and printed by toString under the label
     * subscriptionInfoRsp.
     */
    @SerializedName(value="data")
    private SubscriptionInfoRsp subscriptionInfo;

    @Override
    public String toString() {
        return "SubscriptionCheckCruxRsp{code='" + this.code + '\'' + ", message='" + this.message + '\'' + ", subscriptionInfoRsp=" + this.subscriptionInfo + '}';
    }
}
