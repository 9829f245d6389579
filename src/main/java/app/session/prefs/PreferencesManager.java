/*
 * Persists user, session, campaign, purchase and settings values through a PrefsHelper, one fixed
 * key per value. Reads fall back to per-key defaults: "not_set" for identity fields, a fixed start
 * date for campaign and tracking dates, null or empty for most others. Several writes do more than
 * store a value: setUserAccessToken also updates the bearer token in AppSettings, clearUserSession
 * resets a group of keys and refreshes analytics user properties, and the tracking-date keys
 * include the current user id. Complex objects are stored as JSON strings.
 */
package app.session.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.splash.model.YouboraConfig;
import com.veltevia.ottandroidbuildvariant.subscription.model.subscription_response.Subscription;
import com.google.gson.Gson;

import app.abtesting.CommonUtils;
import app.abtesting.DebugLogKt;
import app.analytics.content.AnalyticsTracker;
import app.config.model.Firebase;
import app.di.module.AppSettings;
import app.subscription.model.SubscriptionRqBody;

public class PreferencesManager implements PreferencesStore {

    /**
     * Backing store for every read and write; it stays null after the no-arg constructor until
     * PreferencesInjector sets it.
     */
    public PrefsHelper sharedPrefs;

    /**
     * Only setSelectedLang, setDataSaverMode and markDataSaverModeSet check for a null helper;
     * every other method needs sharedPrefs injected first.
     */
    public PreferencesManager(){}

    public PreferencesManager(Context context) {
        this.sharedPrefs = new PrefsHelper(context);
    }

    /**
     * Writes the five campaign fields one key at a time, ending with the start date.
     */
    public void setCampaign(String campaignName, String source, String utmMedium, String campaignDest, String date) {
        String logMessage = "campaignStart() called with: campaignName = [" + campaignName + "], campaignSource = [" + source + "], campaignDest = [" + campaignDest + "], date = [" + date + "]";
        this.setCampaignName(campaignName);
        this.setCampaignSource(source);
        this.setUtmMedium(utmMedium);
        this.setCampaignDestination(campaignDest);
        this.setCampaignStart(date);
    }

    public void setCampaignDeeplink(String campaignDest, String date) {
        String logMessage = "campaignStartForDeeplink() called with: campaignDest = [" + campaignDest + "], date = [" + date + "]";
        this.setCampaignDestinationDeeplink(campaignDest);
        this.setCampaignDeeplinkDate(date);
    }

    /**
     * Nulls the campaign fields and puts the start date back to the same fallback that
     * getCampaignStart returns for an absent key, so a reset campaign and a never-set campaign
     * read the same.
     */
    public void resetCampaign() {
        this.setCampaignName(null);
        this.setCampaignSource(null);
        this.setUtmMedium(null);
        this.setCampaignDestination(null);
        this.setCampaignStart("2018-11-11");
    }

    /**
     * Same idea as resetCampaign, applied to the two deeplink keys.
     */
    public void resetCampaignDeeplink() {
        this.setCampaignDestinationDeeplink(null);
        this.setCampaignDeeplinkDate("2018-11-11");
    }

    public void setCampaignName(String campaignName) {
        this.sharedPrefs.saveString("KEY_CAMPAIGN_NAME", campaignName);
    }

    public String getCampaignName() {
        return this.sharedPrefs.getString("KEY_CAMPAIGN_NAME", (String)null);
    }

    public void setCampaignSource(String source) {
        this.sharedPrefs.saveString("KEY_CAMPAIGN_SOURCE", source);
    }

    public void setUtmMedium(String utmMedium) {
        this.sharedPrefs.saveString("KEY_UTM_MEDIUM", utmMedium);
    }

    public void setCampaignDestination(String campaignDestination) {
        this.sharedPrefs.saveString("KEY_CAMPAIGN_DESTINATION", campaignDestination);
    }

    public void setCampaignStart(String date) {
        this.sharedPrefs.saveString("KEY_CAMPAIGN_START", date);
    }

    public void setCampaignDestinationDeeplink(String campaignDestination) {
        this.sharedPrefs.saveString("KEY_CAMPAIGN_DESTINATION_DEEPLINK", campaignDestination);
    }

    public void setCampaignDeeplinkDate(String date) {
        this.sharedPrefs.saveString("KEY_CAMPAIGN_START_DEEPLINK", date);
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        // A stored value of "not_set", empty or "unknown" (case-insensitive) counts as missing and
        // is looked up again.
        String id = this.sharedPrefs.getString("key_device_id", "not_set");
        if ("not_set".equalsIgnoreCase(id) || id.isEmpty() || id.equalsIgnoreCase("unknown")) {
            // Falls back to the platform ANDROID_ID; only when that reads "unknown" is a random id
            // generated instead.
            id = Settings.Secure.getString(MainApplication.getInstance().getContentResolver(), "android_id");
            if ("unknown".equalsIgnoreCase(id)) {
                id = CommonUtils.generateRandomId();
            }

            // Whatever id was found is saved, so later calls return it straight from preferences
            // without another lookup.
            this.sharedPrefs.saveString("key_device_id", id);
            return id;
        } else {
            return id;
        }
    }

    /**
     * Constant client name, also used as the platform in getIapPack and written as platform of
     * product by clearUserSession.
     */
    public String getAppName() {
        return "ott-client";
    }

    public void setPlatformOfProduct(String platformOfProduct) {
        this.sharedPrefs.saveString("key_platform_of_product", platformOfProduct);
    }

    public String getFcmToken() {
        return this.sharedPrefs.getString("KEY_FCM_TOKEN", (String) null);
    }

    public void setFcmToken(String fcmToken) {
        this.sharedPrefs.saveString("KEY_FCM_TOKEN", fcmToken);
    }

    /**
     * Logs the user out locally by setting the login flag to false and the identity and token keys
     * to "not_set". Because setUserAccessToken is one of these calls, it also pushes "not_set"
     * into AppSettings as the bearer token. The analytics user properties are refreshed last,
     * after every key is reset.
     */
    public void clearUserSession() {
        this.setUserLoggedIn(false);
        this.setUserAccessToken("not_set");
        this.setTokenType("not_set");
        this.setMsisdn("not_set");
        this.setMatomoUserId("not_set");
        this.setUserId("not_set");
        this.setBongoUserId("not_set");
        this.setPlatformOfProduct(this.getAppName());
        AnalyticsTracker.INSTANCE.setUserPropertiesOnStart();
    }

    /**
     * Depends only on the stored access token, not on key_user_login_status, so it can disagree
     * with isUserLoggedIn.
     */
    public boolean isLoggedIn() {
        return !"not_set".equals(this.sharedPrefs.getString("user_access_token", "not_set"));
    }

    /**
     * Stores the subscription as JSON via CommonUtils; null writes a null string, and
     * getSubscription then returns null.
     */
    public void setSubscription(Subscription subscription) {
        if (subscription != null) {
            this.sharedPrefs.saveString("key_subscription", CommonUtils.toJson2(subscription));
        } else {
            this.sharedPrefs.saveString("key_subscription", (String)null);
        }

    }

    /**
     * Parses the stored JSON back into a Subscription, or returns null if nothing is stored.
     */
    public Subscription getSubscription() {
        String subscriptionString = this.sharedPrefs.getString("key_subscription", (String)null);
        if (subscriptionString != null) {
            return (Subscription) CommonUtils.fromJson2(subscriptionString, Subscription.class);
        } else {
            return null;
        }
    }

    /**
     * Stores the pack id, transaction id and token; null stores 0 and two null strings.
     */
    public void setIapPack(SubscriptionRqBody iapPack) {
        if (iapPack != null) {
            this.sharedPrefs.saveInt("KEY_IAP_PACK_ID", iapPack.getPackageId());
            this.sharedPrefs.saveString("KEY_IAP_ORDER_ID", iapPack.getTransactionId());
            this.sharedPrefs.saveString("KEY_IAP_TOKEN", iapPack.getToken());
        } else {
            this.sharedPrefs.saveInt("KEY_IAP_PACK_ID", 0);
            this.sharedPrefs.saveString("KEY_IAP_ORDER_ID", (String)null);
            this.sharedPrefs.saveString("KEY_IAP_TOKEN", (String)null);
        }

    }

    public SubscriptionRqBody getIapPack() {
        // Reads -1 when the pack id was never saved, but 0 after setIapPack(null).
        int packId = this.sharedPrefs.getInt("KEY_IAP_PACK_ID", -1);
        String orderId = this.sharedPrefs.getString("KEY_IAP_ORDER_ID", (String)null);
        String token = this.sharedPrefs.getString("KEY_IAP_TOKEN", (String)null);
        String platform = this.getAppName();
        // A purchase body is rebuilt only when both token and order id exist, with getAppName() as
        // platform; for example, after setIapPack(null) the token is null, so this returns null.
        return token != null && orderId != null ? (new SubscriptionRqBody()).createInAppPurchase(packId, platform, orderId, token) : null;
    }

    public String getUserId() {
        return this.sharedPrefs.getString("key_user_id", "not_set");
    }

    public void setUserId(String userId) {
        this.sharedPrefs.saveString("key_user_id", userId);
    }

    public String getBongoUserId() {
        return this.sharedPrefs.getString("key_bongo_user_id", "not_set");
    }

    public void setBongoUserId(String bongoUserId) {
        this.sharedPrefs.saveString("key_bongo_user_id", bongoUserId);
    }

    public String getMsisdn() {
        return this.sharedPrefs.getString("key_msisdn", "not_set");
    }

    public void setMsisdn(String msisdn) {
        this.sharedPrefs.saveString("key_msisdn", msisdn);
    }

    public boolean isUserLoggedIn() {
        return this.sharedPrefs.getBoolean("key_user_login_status", false);
    }

    public void setUserLoggedIn(boolean userLoggedIn) {
        this.sharedPrefs.saveBoolean("key_user_login_status", userLoggedIn);
    }

    public String getAdmobAppId() {
        return this.sharedPrefs.getString("admob_app_id", (String)null);
    }

    public void setAdmobAppId(String admobAppId) {
        this.sharedPrefs.saveString("admob_app_id", admobAppId);
    }

    public void setFbAppEventId(String fbAppEventId) {
        this.sharedPrefs.saveString("fb_appevent_id", fbAppEventId);
    }

    public String getFbAppEventId() {
        return this.sharedPrefs.getString("fb_appevent_id", (String)null);
    }

    public void setFbAppInstanceId(String fbAppInstanceId) {
        this.sharedPrefs.saveString("key_fb_app_instance_id", fbAppInstanceId);
    }

    public String getFbAppInstanceId() {
        return this.sharedPrefs.getString("key_fb_app_instance_id", (String)null);
    }

    public void setMatomoUserId(String matomoUserId) {
        this.sharedPrefs.saveString("key_matomo_user_id", matomoUserId);
    }

    /**
     * Always returns a new object; with nothing stored, the account id is null and the status is
     * false.
     */
    public YouboraConfig getYouboraConfig() {
        String accountId = this.sharedPrefs.getString("key_bongo_youbora_account_id", (String)null);
        boolean status = this.sharedPrefs.getBoolean("key_bongo_youbora_active_statsu", false);
        YouboraConfig youboraConfig = new YouboraConfig();
        youboraConfig.setAccountId(accountId);
        youboraConfig.setStatus(status);
        return youboraConfig;
    }

    /**
     * A config whose status is null updates only the account id and keeps the previously stored
     * status.
     */
    public void setYouboraConfig(YouboraConfig youboraConfig) {
        if (youboraConfig != null) {
            this.sharedPrefs.saveString("key_bongo_youbora_account_id", youboraConfig.getAccountId());
            Boolean status = youboraConfig.getStatus();
            if (status != null) {
                this.sharedPrefs.saveBoolean("key_bongo_youbora_active_statsu", status);
            }
        } else {
            this.sharedPrefs.saveString("key_bongo_youbora_account_id", (String)null);
            this.sharedPrefs.saveBoolean("key_bongo_youbora_active_statsu", false);
        }

    }

    /**
     * A null config is ignored and keeps any earlier stored JSON.
     */
    public void setFirebaseConfig(Firebase firebaseConfig) {
        if (firebaseConfig != null) {
            Gson gson = new Gson();
            String configStr = gson.toJson(firebaseConfig);
            this.sharedPrefs.saveString("firebase_config", configStr);
        }

    }

    public String getUserAccessToken() {
        return this.sharedPrefs.getString("user_access_token", "not_set");
    }

    /**
     * Updates the AppSettings bearer token before persisting, so the live setting changes even if
     * the later write fails.
     */
    public void setUserAccessToken(String userAccessToken) {
        AppSettings.instance.setBearerToken(userAccessToken);
        this.sharedPrefs.saveString("user_access_token", userAccessToken);
    }

    public String getAppInstallationDate() {
        return this.sharedPrefs.getString("KEY_APP_INSTALLATION_DATE", (String)null);
    }

    public void setAppInstallationDate(String appInstallationDate) {
        this.sharedPrefs.saveString("KEY_APP_INSTALLATION_DATE", appInstallationDate);
    }

    public String getCampaignSource() {
        return this.sharedPrefs.getString("KEY_CAMPAIGN_SOURCE", (String)null);
    }

    public String getUtmMedium() {
        return this.sharedPrefs.getString("KEY_UTM_MEDIUM", (String)null);
    }

    public String getCampaignDestination() {
        return this.sharedPrefs.getString("KEY_CAMPAIGN_DESTINATION", (String)null);
    }

    public String getCampaignStart() {
        return this.sharedPrefs.getString("KEY_CAMPAIGN_START", "2018-11-11");
    }

    public String getCampaignDestinationDeeplink() {
        return this.sharedPrefs.getString("KEY_CAMPAIGN_DESTINATION_DEEPLINK", (String)null);
    }

    public String getCampaignStartDeeplink() {
        return this.sharedPrefs.getString("KEY_CAMPAIGN_START_DEEPLINK", "2018-11-11");
    }

    /**
     * The key includes the current user id, so each user keeps its own date; after
     * clearUserSession the id is "not_set" and the "not_set" key is used.
     */
    public String getLastTrackingDate() {
        return this.sharedPrefs.getString("KEY_LAST_TRACKING_DATE_" + this.getUserId(), "2018-11-11");
    }

    public void setLastTrackingDate(String lastTrackingDate) {
        this.sharedPrefs.saveString("KEY_LAST_TRACKING_DATE_" + this.getUserId(), lastTrackingDate);
    }

    public String getLastFscClosingDate() {
        return this.sharedPrefs.getString("KEY_LAST_FSC_CLOSING_DATE_" + this.getUserId(), "2018-11-11");
    }

    /**
     * Keyed per user in the same way as setLastTrackingDate.
     */
    public void setLastFscClosingDate(String date) {
        this.sharedPrefs.saveString("KEY_LAST_FSC_CLOSING_DATE_" + this.getUserId(), date);
    }

    public void setTokenType(String tokenType) {
        this.sharedPrefs.saveString("key_token_type", tokenType);
    }

    /**
     * When no language was chosen, the current locale code is returned but not saved.
     */
    public String getSelectedLang() {
        String selectedLang = this.sharedPrefs.getString("key_selectedLang", (String)null);
        return selectedLang == null ? CommonUtils.getLocaleCode() : selectedLang;
    }

    public void setSelectedLang(String selectedLang) {
        if (this.sharedPrefs != null) {
            this.sharedPrefs.saveString("key_selectedLang", selectedLang);
        }

    }

    public void setSelectedTheme(int selectedTheme) {
        this.sharedPrefs.saveInt("key_selected_theme", selectedTheme);
    }

    public void setDataSaverMode(boolean isDataSaverMode) {
        if (this.sharedPrefs != null) {
            this.sharedPrefs.saveBoolean("key_data_saver_mode", isDataSaverMode);
        }

    }

    public boolean isDataSaverMode() {
        return this.sharedPrefs.getBoolean("key_data_saver_mode", false);
    }

    public void setLastNavMenuId(int id) {
        this.sharedPrefs.saveInt("KEY_LAST_NAV_MENU_ID", id);
    }

    public void markDataSaverModeSet() {
        if (this.sharedPrefs != null) {
            this.sharedPrefs.saveBoolean("key_is_data_saver_mode_set", true);
        }

    }

    public boolean isDataSaverModeSet() {
        return this.sharedPrefs.getBoolean("key_is_data_saver_mode_set", false);
    }

    public boolean isWifiOnly() {
        return this.sharedPrefs.getBoolean("KEY_WIFI_ONLY", false);
    }

    public void setWifiOnly(boolean isWifiOnly) {
        this.sharedPrefs.saveBoolean("KEY_WIFI_ONLY", isWifiOnly);
    }

    public void setWifiOnlyDialog(boolean isWifiOnlyDialog) {
        this.sharedPrefs.saveBoolean("KEY_WIFI_ONLY_DIALOG", isWifiOnlyDialog);
    }

    public boolean isWifiOnlyDialog() {
        return this.sharedPrefs.getBoolean("KEY_WIFI_ONLY_DIALOG", false);
    }

    public void setLastDownloadingUrl(String lastDownloadingUrl) {
        this.sharedPrefs.saveString("KEY_LAST_DOWNLOADING_URL", lastDownloadingUrl);
    }

    public String getLastDownloadingUrl() {
        return this.sharedPrefs.getString("KEY_LAST_DOWNLOADING_URL", (String)null);
    }

    public void setLoginPhoneNumberWithoutCc(String phoneNumber) {
        this.sharedPrefs.saveString("KEY_LOGIN_PHONE_NUMBER_WO_CC", phoneNumber);
    }

    /**
     * Returns an empty string, not null, when nothing is stored; the other login phone getters do
     * the same.
     */
    public String getLoginPhoneNumberWithoutCc() {
        return this.sharedPrefs.getString("KEY_LOGIN_PHONE_NUMBER_WO_CC", "");
    }

    public void setLoginPhoneNumber(String phoneNumber) {
        this.sharedPrefs.saveString("KEY_LOGIN_PHONE_NUMBER", phoneNumber);
    }

    public void setLoginCountryCode(String countryCode) {
        DebugLogKt.logDebug("+++msisdnPrf", "ccp value: " + countryCode);
        this.sharedPrefs.saveString("KEY_LOGIN_PHONE_COUNTRY_CODE", countryCode);
    }

    public void setLoginCountryCodeName(String countryCodeName) {
        this.sharedPrefs.saveString("KEY_LOGIN_PHONE_COUNTRY_CODE_NAME", countryCodeName);
    }

    public String getLoginPhoneNumber() {
        return this.sharedPrefs.getString("KEY_LOGIN_PHONE_NUMBER", "");
    }

    /**
     * The debug log shows "not_set" for a missing value, while the method itself returns an empty
     * string.
     */
    public String getLoginCountryCode() {
        DebugLogKt.logDebug("+++msisdnPrfg", "ccp value: " + this.sharedPrefs.getString("KEY_LOGIN_PHONE_COUNTRY_CODE", "not_set"));
        return this.sharedPrefs.getString("KEY_LOGIN_PHONE_COUNTRY_CODE", "");
    }

    public String getLoginCountryCodeName() {
        return this.sharedPrefs.getString("KEY_LOGIN_PHONE_COUNTRY_CODE_NAME", "");
    }

    /**
     * Read back by getInAppReviewTime, which gives 0 when the time was never set.
     */
    public void setInAppReviewTime(long time) {
        this.sharedPrefs.saveLong("KEY_IN_APP_REVIEW_TIME", time);
    }

    public long getInAppReviewTime() {
        return this.sharedPrefs.getLong("KEY_IN_APP_REVIEW_TIME", 0L);
    }

    public void markNotFirstOpen() {
        this.sharedPrefs.saveBoolean("KEY_IS_FIRST_OPEN", false);
    }

    /**
     * Reads true until markNotFirstOpen has run once.
     */
    public boolean isFirstOpen() {
        return this.sharedPrefs.getBoolean("KEY_IS_FIRST_OPEN", true);
    }

    /**
     * Saved under a Banglalink key; the method name keeps its own spelling.
     */
    public void setBangalinkDontShowCb(boolean b) {
        this.sharedPrefs.saveBoolean("KEY_BANGLALINK_DONT_SHOW_CB", b);
    }

    public boolean isBangalinkDontShowCb() {
        return this.sharedPrefs.getBoolean("KEY_BANGLALINK_DONT_SHOW_CB", false);
    }
}
