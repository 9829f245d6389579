/*
 * Passes user properties, the user id, screen views and events to Firebase Analytics through one
 * static instance. That instance is created when the class is initialised, from the application
 * returned by MainApplication.getInstance(), so the application object must exist before this
 * class is first touched. Each method checks null parameters where it declares them and returns
 * early when isAnalyticsEnabled() is true, which it never is as written. It also returns early
 * when the static instance is null. Otherwise it forwards its arguments to the matching Firebase
 * call unchanged. The built message strings are not passed on anywhere.
 */
package app.analytics.content;

import android.app.Activity;
import android.os.Bundle;

import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsLogger {
    public static final AnalyticsLogger INSTANCE = new AnalyticsLogger();
    /**
     * Static and shared by every caller. The null checks in each method look at this field.
     */
    public static FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(MainApplication.getInstance());

    // When this returns true, all logging calls are skipped.
    public final boolean isAnalyticsEnabled() {
        return false;
    }

    public final void setUserProperty(String key, String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        if (isAnalyticsEnabled()) {
            return;
        }
        if (firebaseAnalytics == null) {
            return;
        }

        FirebaseAnalytics firebaseAnalytics;
        firebaseAnalytics = this.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.setUserProperty(key, value);
        }
    }

    /**
     * userId must be non-null here. Clearing the user id would need a different call.
     */
    public final void setUserId(String userId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
        if (isAnalyticsEnabled()) {
            return;
        }
        if (firebaseAnalytics == null) {
            return;
        }

        FirebaseAnalytics firebaseAnalytics;
        firebaseAnalytics = this.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.setUserId(userId);
        }
    }

    /**
     * Forwards to setCurrentScreen with the given activity, screen name and class name. Only
     * screenName is checked for null.
     */
    public final void logScreen2(Activity activity, String screenName, String className) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenName, "screenName");
        if (isAnalyticsEnabled()) {
            return;
        }
        if (firebaseAnalytics == null) {
            return;
        }

        String message = "logScreen() called with: screenName = [" + screenName + "], className = [" + className + "]";

        FirebaseAnalytics firebaseAnalytics;
        firebaseAnalytics = this.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.setCurrentScreen(activity, screenName, className);
        }
    }

    /**
     * bundle may be null and is passed through as it is. Only key is checked.
     */
    public final void logEvent(String key, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        if (isAnalyticsEnabled()) {
            return;
        }
        if (firebaseAnalytics == null) {
            return;
        }

        String message = "logEvent: key = [" + key + "], bundle = [" + bundle + "]";

        FirebaseAnalytics firebaseAnalytics;
        firebaseAnalytics = this.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(key, bundle);
        }
    }
}
