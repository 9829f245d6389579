/*
 * Holds process-wide session and UI state in static fields that any class can read or write
 * directly. A few accessors add behaviour on top: the token getters read sessionToken, two getters
 * create their objects on first use, and setSubscription also writes the subscription to
 * persistent preferences. Nothing here is synchronized, and nothing persists except what goes
 * through getPreferences().
 */
package app.session;

import com.veltevia.mirevio.view.model.RelatedContentListItem;
import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.base.model.LastContentClick;
import com.veltevia.ottandroidbuildvariant.home.model.ContentsItem;
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription;

import app.abtesting.CommonUtils;
import app.config.model.AppConfig;
import app.session.prefs.PreferencesManager;
import app.session.prefs.PreferencesStore;

public class AppState {

    public static long lastActiveTime;

    /**
     * Not read by getToken or getEncodedToken, which both use sessionToken.
     */
    public static String token;
    public static String sessionToken;
    public static String deviceToken;

    public static boolean isReady;
    public static boolean isPremium;
    public static boolean isRefreshing;
    public static boolean isFirstLaunch = true;
    public static boolean isForeground;
    public static boolean isNetworkConnected;
    public static boolean isLocked;
    public static boolean isDebug;

    public static String pendingUrl;
    public static String notificationDeeplink;
    public static String allowedTelcoOperator;
    public static String selectedCategory;
    public static boolean loggedIn;
    public static int retryCount;
    public static String userName;
    public static String userEmail;
    public static String userPhone;
    public static String defaultSource = "others";


    public static Subscription subscription;
    public static LastContentClick lastContentClick;
    public static PreferencesStore preferences;
    public static ContentsItem contentsItem;
    public static RelatedContentListItem relatedContentListItem;

    public static AppConfig playbackInfo;
    public static long lastSyncTime;

    /**
     * URL-encodes the current session token through CommonUtils, for use in query strings.
     */
    public static String getEncodedToken() {
        return CommonUtils.encodeUrl(getToken());
    }



    public static String getToken() {
        return sessionToken;
    }

    /**
     * Creates an empty LastContentClick on first call and returns that same object afterwards,
     * until clearLastContentClick resets it.
     */
    public static LastContentClick getLastContentClick() {
        if (lastContentClick != null)
            return lastContentClick;
        else {
            lastContentClick = new LastContentClick();
            return lastContentClick;
        }
    }

    /**
     * Built from the application instance on first use and reused afterwards; callers should go
     * through this getter, since the field itself may still be null.
     */
    public static PreferencesStore getPreferences() {
        if (preferences != null)
            return preferences;
        else {
            preferences = new PreferencesManager(MainApplication.getInstance());
            return preferences;
        }
    }

    /**
     * After this, the next getLastContentClick call returns a new empty object, not null.
     */
    public static void clearLastContentClick() {
        lastContentClick = null;
    }

    public static void setToken(String token) {
        sessionToken = token;
    }



    /**
     * Updates the in-memory copy first, then persists the same object through the preferences
     * store, so both stay in step.
     */
    public static void setSubscription(Subscription subscription) {
        AppState.subscription = subscription;
        AppState.getPreferences().setSubscription(AppState.subscription);
    }

    public static void setNetworkConnected(boolean isNetworkConnected) {
        AppState.isNetworkConnected = isNetworkConnected;
    }


}
