/* Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android), which no registry here serves.
 * Only what the app calls: the app token, environment, log level and deep link listener. */
package com.adjust.sdk;

import android.content.Context;

/** How the SDK is started. */
public class AdjustConfig {

    final Context context;
    final String appToken;
    final String environment;
    LogLevel logLevel = LogLevel.INFO;
    OnDeeplinkResponseListener onDeeplinkResponseListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setOnDeeplinkResponseListener(OnDeeplinkResponseListener onDeeplinkResponseListener) {
        this.onDeeplinkResponseListener = onDeeplinkResponseListener;
    }
}
