/*
 * Gson response envelope with a code, message and typed data payload. Callers read the data and
 * message through getters, while code appears only in toString.
 */
package app.subscription.model;

import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Data;
import com.google.gson.annotations.SerializedName;

public class SubscriptionResponse {
    @SerializedName(value="code")
    private String code;
    @SerializedName(value="data")
    private Data data;
    @SerializedName(value="message")
    private String message;

    /**
     * Returns null when the JSON had no data key.
     */
    public Data getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        return "SubscriptionResponse{code = '" + this.code + '\'' + ",data = '" + this.data + '\'' + ",message = '" + this.message + '\'' + "}";
    }
}
