/* Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here serves.
 * Only what the app calls. Events, screens and user data are written to the log (tag FirebaseAnalytics)
 * instead of being uploaded. The app instance id is made once and kept in the app's SharedPreferences. */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** Logs analytics events for the app. */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static final String PREFS = "com.google.firebase.analytics";
    private static final String KEY_APP_INSTANCE_ID = "app_instance_id";

    private static FirebaseAnalytics instance;

    private final Context context;
    private String appInstanceId;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    /** The one instance for the app; the context's application context is kept. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "setUserProperty: " + name + " = " + value);
    }

    public void setUserId(String id) {
        Log.i(TAG, "setUserId: " + id);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        String screenClass = screenClassOverride != null ? screenClassOverride
                : activity != null ? activity.getClass().getSimpleName() : null;
        Log.i(TAG, "setCurrentScreen: " + screenName + " (" + screenClass + ")");
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder text = new StringBuilder("logEvent: ").append(name);
        if (params != null) {
            text.append(" {");
            String separator = "";
            for (String key : params.keySet()) {
                text.append(separator).append(key).append('=').append(params.get(key));
                separator = ", ";
            }
            text.append('}');
        }
        Log.i(TAG, text.toString());
    }

    /** A task that has already succeeded with this installation's id. */
    public Task<String> getAppInstanceId() {
        return Tasks.forResult(appInstanceId());
    }

    private synchronized String appInstanceId() {
        if (appInstanceId == null) {
            SharedPreferences prefs = context != null ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
            String id = prefs != null ? prefs.getString(KEY_APP_INSTANCE_ID, null) : null;
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                if (prefs != null) {
                    prefs.edit().putString(KEY_APP_INSTANCE_ID, id).apply();
                }
            }
            appInstanceId = id;
        }
        return appInstanceId;
    }
}
