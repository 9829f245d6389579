/* Stand-in for the Youbora / NPAW analytics library (com.nicepeopleatwork:youboralib and its adapters), which no
 * registry here serves. Only what the app calls. Nothing is sent anywhere: what the plugin is given is written to the
 * log (android.util.Log, tag "Youbora"). */
package com.npaw.youbora.lib6.infinity;

import android.util.Log;

/** App session tracking: a session begins on a screen, moves between screens and ends. */
public class Infinity {

    private String currentScreen;

    public void begin(String screenName) {
        currentScreen = screenName;
        Log.i("Youbora", "session begin: " + screenName);
    }

    public void fireNav(String screenName) {
        Log.i("Youbora", "navigation: " + currentScreen + " -> " + screenName);
        currentScreen = screenName;
    }

    public void end() {
        Log.i("Youbora", "session end on: " + currentScreen);
        currentScreen = null;
    }
}
