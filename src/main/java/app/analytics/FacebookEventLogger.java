/*
 * Sends Facebook App Events through one AppEventsLogger created from the given Context: a search
 * event carrying the query and a completed-registration event carrying the method. Failures are
 * caught and printed rather than thrown to the caller.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

public class FacebookEventLogger {
    public AppEventsLogger logger;

    public FacebookEventLogger(Context context) {
        logger = AppEventsLogger.newLogger(context);
    }

    public void trackSearch(String searchQuery) {
        try {
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, searchQuery);
            if (logger != null) {
                logger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void trackRegistration(String registrationMethod) {
        try {
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, registrationMethod);
            // Unlike trackSearch, there is no null check here; a null logger raises an exception
            // that the catch below prints.
            logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
