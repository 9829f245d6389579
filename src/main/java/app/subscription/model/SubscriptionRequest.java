/*
 * Request body built once from a phone number, gateway name and platform, with channel always
 * taken from ClientConstants.CLIENT_NAME.
 */
package app.subscription.model;

import com.google.gson.annotations.SerializedName;

import app.session.ClientConstants;

public final class SubscriptionRequest {

    @SerializedName(value="bongoId")
    private String bongoId;
    @SerializedName(value="channel")
    private String channel;
    @SerializedName(value="contentBongoId")
    private String contentBongoId;
    @SerializedName(value="gatewayName")
    private String gatewayName;
    @SerializedName(value="msisdn")
    private String msisdn;
    @SerializedName(value="platform")
    private String platform;
    /**
     * Arguments are msisdn, gatewayName and platform in that order; none is checked for null.
     */
    public SubscriptionRequest(String string, String string2, String string3) {
        this.msisdn = string;
        this.gatewayName = string2;
        this.platform = string3;
        this.channel = ClientConstants.CLIENT_NAME;
    }
}
