/* Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android), which no registry here serves.
 * Only what the app calls: an event token with callback parameters. */
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** One event to track. */
public class AdjustEvent {

    final String eventToken;
    final Map<String, String> callbackParameters = new LinkedHashMap<>();

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addCallbackParameter(String key, String value) {
        callbackParameters.put(key, value);
    }

    @Override
    public String toString() {
        return "AdjustEvent{" + eventToken + ", " + callbackParameters + "}";
    }
}
