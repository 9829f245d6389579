/*
 * Sends named events to Adjust. logEvent looks up the event's Adjust token in EventTokenMap and
 * builds an AdjustEvent from it. It copies in each map entry with a non-empty key as a callback
 * parameter, then passes the event to sendEvent, which hands it to Adjust.trackEvent. Nothing is
 * sent when isTrackingDisabled is true or when the name has no token.
 */
package app.analytics.tracking;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import app.abtesting.CommonUtils;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class AdjustTracker {
    public static final AdjustTracker instance = new AdjustTracker();

    public final String getEventToken(String eventName) {
        return EventTokenMap.instance.getToken(eventName);
    }

    public final boolean isTrackingDisabled() {
        // True whenever CommonUtils.isLargeScreen() is false, so events go out only when that
        // check returns true.
        return !CommonUtils.isLargeScreen();
    }

    public final void sendEvent(String eventName, String eventCode, AdjustEvent adjustEvent) {
        String message = "sendEvent() called with: eventName = " + eventName + ", eventCode = " + eventCode + ", adjustEvent = " + adjustEvent;
        if (adjustEvent != null) {
            Adjust.trackEvent(adjustEvent);
        }
    }

    public final void logEvent(String eventName, Map<String, String> values) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        if (!isTrackingDisabled()) {
            String message = "logEvent() called with: eventName = " + eventName + ", values = " + values;
            String eventToken = getEventToken(eventName);
            if (eventToken != null) {
                AdjustEvent adjustEvent = new AdjustEvent(eventToken);
                // A null map skips parameters and tracks the bare event directly; an empty map
                // reaches sendEvent with no parameters, which gives the same result.
                if (values == null) {
                    Adjust.trackEvent(adjustEvent);
                    return;
                }
                Iterator<Map.Entry<String, String>> it = values.entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        sendEvent(eventName, eventToken, adjustEvent);
                        return;
                    }
                    Map.Entry<String, String> entry = it.next();
                    CharSequence key = entry.getKey();
                    // Entries without a key are skipped.
                    if (!(key == null || key.length() == 0)) {
                        adjustEvent.addCallbackParameter(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
    }
}
