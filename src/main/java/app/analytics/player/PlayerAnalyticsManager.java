/*
 * Holds the single player analytics plugin and wraps its session calls. createAnalytics reads the
 * network state, builds a media analytics config from it, turns that into plugin options and
 * constructs the plugin. If the options come back null, the plugin is null. getInstance caches the
 * result until reset(). A manager holding a null plugin stays cached, so later getInstance calls
 * do not retry creation, and isInitialized reports false for it. Every session method returns
 * early when the plugin is null. sessionBegin2 and logScreen3 also return early when
 * isLoggingDisabled() is true, which it never is as written.
 */
package app.analytics.player;

import androidx.annotation.NonNull;

import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsConfig;

import app.abtesting.NetworkUtils;
import app.analytics.AnalyticsUtils;

public class PlayerAnalyticsManager {

    public static PlayerAnalyticsManager instance;

    public final com.npaw.youbora.lib6.plugin.Plugin analytics;

    public PlayerAnalyticsManager(com.npaw.youbora.lib6.plugin.Plugin analytics) {
        this.analytics = analytics;
    }

    public static com.npaw.youbora.lib6.plugin.Plugin createAnalytics() {
        final boolean isConnected = NetworkUtils.INSTANCE.isNetworkConnected(MainApplication.getInstance());
        BPlayerMediaAnalyticsConfig config = AnalyticsUtils.getAnalyticsConfig(isConnected);
        PlayerAnalyticsOptionsFactory factory = PlayerAnalyticsOptionsFactory.INSTANCE;
        com.npaw.youbora.lib6.plugin.Options options = factory.createOptions(config);

        // A null config leads to null options, which leads to a null plugin.
        if (options == null) return null;
        return factory.createAnalytics(options, MainApplication.getInstance());
    }

    /**
     * Synchronized, so concurrent first calls build only one plugin. reset() is not synchronized.
     */
    public static synchronized PlayerAnalyticsManager getInstance() {
        if (instance == null) {
            instance = new PlayerAnalyticsManager(createAnalytics());
        }
        return instance;
    }

    public static void reset() {
        instance = null;
    }

    /**
     * True only when a manager exists and its plugin was created.
     */
    public static boolean isInitialized() {
        return instance != null && instance.analytics != null;
    }

    public com.npaw.youbora.lib6.plugin.Plugin getAnalytics() {
        return analytics;
    }

    // When this returns true, screen and session logging is skipped.
    public final boolean isLoggingDisabled() {
        return false;
    }

    public void sessionBegin2(String screenName) {
        if (isLoggingDisabled()) {
            return;
        }
        String message = "sessionBegin() called with: screenName = [" + screenName + "]";
        if (analytics == null) {
            return;
        }
        // Begins a session on the plugin's Infinity object under the given screen name.
        analytics.getInfinity().begin(screenName);
    }

    public void logScreen3(@NonNull String screenName) {
        if (isLoggingDisabled()) {
            return;
        }
        String message = "logScreen() called with: screenName = [" + screenName + "]";
        if (analytics == null) {
            return;
        }
        // fireNav records a navigation to screenName within the current session.
        analytics.getInfinity().fireNav(screenName);
    }

    /**
     * Unlike the other two methods, this one does not check isLoggingDisabled().
     */
    public void sessionEnd() {
        if (analytics == null) {
            return;
        }
        analytics.getInfinity().end();
    }

}
