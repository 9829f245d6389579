/* Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android), which no registry here serves.
 * Only what the app calls. Nothing is sent anywhere: the SDK writes what it gets (events, deep links, push
 * token, pause and resume) to the Android log (tag Adjust) at the configured log level. The adid is made once
 * and kept in the app's SharedPreferences. */
package com.adjust.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import java.util.UUID;

/** Entry point of the SDK. */
public final class Adjust {

    private static final String TAG = "Adjust";
    private static final String PREFS = "adjust_preferences";
    private static final String KEY_ADID = "adid";

    private static AdjustConfig config;
    private static Context context;
    private static String adid;

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        if (adjustConfig.context != null) {
            context = adjustConfig.context;
        }
        log(LogLevel.INFO, "onCreate: app token " + adjustConfig.appToken + ", environment " + adjustConfig.environment);
    }

    public static void onResume() {
        log(LogLevel.VERBOSE, "onResume");
    }

    public static void onPause() {
        log(LogLevel.VERBOSE, "onPause");
    }

    public static void trackEvent(AdjustEvent event) {
        log(LogLevel.INFO, "trackEvent: " + event);
    }

    public static void appWillOpenUrl(Uri url, Context context) {
        remember(context);
        log(LogLevel.INFO, "appWillOpenUrl: " + url);
    }

    public static void setPushToken(String token, Context context) {
        remember(context);
        log(LogLevel.INFO, "setPushToken: " + token);
    }

    /** This device's id, made on first use. */
    public static synchronized String getAdid() {
        if (adid == null) {
            SharedPreferences prefs = context != null ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
            String id = prefs != null ? prefs.getString(KEY_ADID, null) : null;
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                if (prefs != null) {
                    prefs.edit().putString(KEY_ADID, id).apply();
                }
            }
            adid = id;
        }
        return adid;
    }

    private static synchronized void remember(Context given) {
        if (context == null && given != null) {
            context = given.getApplicationContext();
        }
    }

    static synchronized void log(LogLevel level, String message) {
        LogLevel threshold = config != null && config.logLevel != null ? config.logLevel : LogLevel.INFO;
        if (level.androidLogLevel >= threshold.androidLogLevel) {
            Log.println(level.androidLogLevel, TAG, message);
        }
    }
}
