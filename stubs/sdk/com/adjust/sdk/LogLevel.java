/* Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android), which no registry here serves.
 * Only what the app calls: how much the SDK writes to the Android log. */
package com.adjust.sdk;

import android.util.Log;

/** Log levels, from most to least talkative, each with its Android log priority. */
public enum LogLevel {
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), ASSERT(Log.ASSERT);

    final int androidLogLevel;

    LogLevel(int androidLogLevel) {
        this.androidLogLevel = androidLogLevel;
    }
}
