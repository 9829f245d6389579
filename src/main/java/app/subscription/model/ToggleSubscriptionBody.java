/*
 * Gson body holding an auto-recurring flag and a source; with no constructor or setters, its
 * fields change only through Gson or reflection, and toString prints both.
 */
package app.subscription.model;

import com.google.gson.annotations.SerializedName;

public class ToggleSubscriptionBody {
    @SerializedName(value="isAutoRecurring")
    private boolean autoRecurring;
    @SerializedName(value="source")
    private String source;

    @Override
    public String toString() {
        return "ToggleSubscriptionBody{isAutoRecurring = '" + this.autoRecurring + '\'' + ",source = '" + this.source + '\'' + "}";
    }
}
