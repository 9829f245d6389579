/*
 * Static facade over the PlayerAnalyticsManager singleton. beginSession and restartSession call
 * getInstance, which builds the plugin if needed. logScreen and endSession return early unless the
 * manager exists with a non-null plugin. resetAnalytics ends any session and then drops the
 * singleton, so the next getInstance call builds a new plugin.
 */
package app.analytics.player;

/**
 * Player analytics facade.
 */
public final class PlayerAnalytics {

    public static final PlayerAnalytics INSTANCE = new PlayerAnalytics();

    public static final com.npaw.youbora.lib6.plugin.Plugin getAnalytics() {
        return PlayerAnalyticsManager.getInstance()
                .getAnalytics();
    }

    /**
     * Creates the manager on first use. If plugin creation gave null, this call does nothing.
     */
    public static final void beginSession(String screenName) {
        PlayerAnalyticsManager.getInstance()
                .sessionBegin2(screenName);
    }

    public final void logScreen(String screenName) {
        if (!PlayerAnalyticsManager.isInitialized()) {
            return;
        }
        PlayerAnalyticsManager manager = PlayerAnalyticsManager.getInstance();
        // A null screenName throws here, after the initialisation check has passed.
        kotlin.jvm.internal.Intrinsics.checkNotNull(screenName);
        manager.logScreen3(screenName);
    }

    public static final void endSession() {
        if (!PlayerAnalyticsManager.isInitialized()) {
            return;
        }
        PlayerAnalyticsManager.getInstance().sessionEnd();
    }

    public static final void resetAnalytics() {
        endSession();
        PlayerAnalyticsManager.reset();
    }

    /**
     * The old session is ended and discarded before a new one begins on a new manager.
     */
    public static final void restartSession(String screenName) {
        resetAnalytics();
        PlayerAnalyticsManager.getInstance()
                .sessionBegin2(screenName);
    }
}
