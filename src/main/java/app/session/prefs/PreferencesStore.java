/*
 * Contract for the app's persisted preferences, implemented by PreferencesManager and returned by
 * AppState.getPreferences. It groups campaign attribution, device and user identity, subscription
 * and in-app purchase data, tokens, tracking dates, and UI and network settings. A few accessors
 * on PreferencesManager are not part of this interface and need the concrete type.
 */
package app.session.prefs;

import android.annotation.SuppressLint;

import com.veltevia.ottandroidbuildvariant.splash.model.YouboraConfig;
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription;

import app.config.model.Firebase;
import app.subscription.model.SubscriptionRqBody;

public interface PreferencesStore {

    // Campaign Tracking
    void setCampaign(String campaignName, String campaignSource, String utmMedium, String campaignDestination, String campaignStart);
    /**
     * Stores the deeplink destination and start separately from the values written by setCampaign.
     */
    void setCampaignDeeplink(String campaignDestination, String campaignStart);
    void resetCampaign();
    void resetCampaignDeeplink();
    String getCampaignName();
    String getCampaignSource();
    String getCampaignStart();
    String getCampaignStartDeeplink();
    String getCampaignDestination();
    String getCampaignDestinationDeeplink();

    /**
     * Returns a stored id or creates and saves one, so repeated calls give the same value.
     */
    @SuppressLint("HardwareIds")
    String getDeviceId();

    String getAppName();

    /**
     * The implementation stores the subscription as JSON and parses it back on each read.
     */
    Subscription getSubscription();
    void setSubscription(Subscription s);

    /**
     * Returns null unless both the order id and the token are stored.
     */
    SubscriptionRqBody getIapPack();
    void setIapPack(SubscriptionRqBody iapPack);

    String getUserId();
    void setUserId(String userId);

    String getBongoUserId();
    void setBongoUserId(String bongoUserId);

    String getMsisdn();
    void setMsisdn(String msisdn);

    /**
     * Reads an explicit login flag; isLoggedIn instead tests whether an access token is stored.
     */
    boolean isUserLoggedIn();
    void setUserLoggedIn(boolean userLoggedIn);

    String getAdmobAppId();
    void setAdmobAppId(String admobAppId);

    void setFbAppEventId(String fbAppEventId);
    String getFbAppEventId();

    void setMatomoUserId(String matomoUserId);

    void setYouboraConfig(YouboraConfig youboraConfig);

    void setFirebaseConfig(Firebase firebaseConfig);

    /**
     * Besides persisting the token, the implementation also sets it as the AppSettings bearer
     * token.
     */
    void setUserAccessToken(String userAccessToken);
    String getUserAccessToken();

    void setTokenType(String tokenType);

    void setAppInstallationDate(String date);
    String getAppInstallationDate();

    /**
     * Both dates are stored under keys that include the current user id.
     */
    void setLastTrackingDate(String date);
    void setLastFscClosingDate(String date);
    String getLastTrackingDate();
    String getLastFscClosingDate();

    void setFcmToken(String fcmToken);

    void setPlatformOfProduct(String platformOfProduct);

    /**
     * Resets the login flag, tokens and ids to defaults and refreshes analytics user properties.
     */
    void clearUserSession();

    boolean isLoggedIn();

    void setSelectedTheme(int theme);

    void setDataSaverMode(boolean isDataSaverMode);

    void setSelectedLang(String selectedLang);

    /**
     * Falls back to the device locale code when no language is stored.
     */
    String getSelectedLang();

    boolean isDataSaverMode();

    void setLastNavMenuId(int lastNaveNavMenuId);

     void markDataSaverModeSet();
     boolean isDataSaverModeSet();

    boolean isWifiOnly();
    void setWifiOnly(boolean isWifiOnly);

    String getUtmMedium();

    void setWifiOnlyDialog(boolean isWifiOnlyDialog);
    boolean isWifiOnlyDialog();

    /**
     * Only the getter is declared here; the setter exists only on PreferencesManager.
     */
    String getLastDownloadingUrl();

    void setLoginPhoneNumberWithoutCc(String phoneNumberWithoutCC);
     String getLoginPhoneNumberWithoutCc();

    void setLoginPhoneNumber(String phoneNumber);
    void setLoginCountryCode(String countryCode);
    void setLoginCountryCodeName(String countryCodeName);
    String getLoginPhoneNumber();
    String getLoginCountryCode();
    String getLoginCountryCodeName();
    /**
     * Null when no token has been stored.
     */
    String getFcmToken();

    void setInAppReviewTime(long time);
    long getInAppReviewTime();
    void markNotFirstOpen();
    boolean isFirstOpen();
    /**
     * Only the setter is declared here; reading the flag requires
     * PreferencesManager.isBangalinkDontShowCb.
     */
    void setBangalinkDontShowCb(boolean b);
}
