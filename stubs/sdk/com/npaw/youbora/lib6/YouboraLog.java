/* Stand-in for the Youbora / NPAW analytics library (com.nicepeopleatwork:youboralib and its adapters), which no
 * registry here serves. Only what the app calls. Nothing is sent anywhere: what the plugin is given is written to the
 * log (android.util.Log, tag "Youbora"). */
package com.npaw.youbora.lib6;

import android.util.Log;

/** Holds the debug level of the library. */
public final class YouboraLog {

    public enum Level {
        VERBOSE
    }

    private static Level debugLevel;

    private YouboraLog() {
    }

    public static void setDebugLevel(Level level) {
        debugLevel = level;
        Log.d("Youbora", "debug level: " + level);
    }
}
