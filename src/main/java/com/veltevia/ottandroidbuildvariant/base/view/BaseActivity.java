/*
 * Base screen that wires each subclass to a shared presenter, country detection, connectivity
 * observation and the action bar and floating menu controllers, then routes presenter callbacks to
 * toasts, an error fragment, update dialogs or navigation. The order is fixed by the lifecycle:
 * attachBaseContext creates the preference store and applies the saved language, onCreate runs
 * initScreen, onStart builds the controllers, and onResume runs the daily checks and page
 * tracking. Process-wide state lives in AppState and SessionState: the country token, the loaded
 * config, the foreground flag, sync timestamps and the last clicked content. Navigation helpers
 * open login, profile, favorites, downloads, subscription, store and web pages, and several of
 * them gate on login.
 */
package com.veltevia.ottandroidbuildvariant.base.view;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo;
import com.veltevia.ottandroidbuildvariant.analytics.model.UserInfo;
import com.veltevia.ottandroidbuildvariant.base.model.ContentType;
import com.veltevia.ottandroidbuildvariant.base.model.LastContentClick;
import com.veltevia.ottandroidbuildvariant.client_detection.model.ClientDetectionInteractor;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.home.view.LandingActivity;
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity;
import com.veltevia.ottandroidbuildvariant.login.view.LoginActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.network.connectivityutils.ConnectivityLiveData;
import com.veltevia.ottandroidbuildvariant.offline.my_download.MyDownloadActivity;
import com.veltevia.ottandroidbuildvariant.offline.offline_player.OfflinePlayerActivity;
import com.veltevia.ottandroidbuildvariant.search.view.SearchActivity;
import com.veltevia.ottandroidbuildvariant.splash.BaseSplashActivity;
import com.veltevia.ottandroidbuildvariant.splash.model.VersionCheckModel;
import com.veltevia.ottandroidbuildvariant.splash.model.YouboraConfig;
import com.veltevia.ottandroidbuildvariant.splash.view.SplashActivity;
import com.veltevia.ottandroidbuildvariant.ui.settings.AppSettingsActivity;
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubscriptionActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite.FavoriteActivity;
import com.veltevia.ottandroidbuildvariant.uicomponents.ActionBarController;
import com.veltevia.ottandroidbuildvariant.uicomponents.FloatingMenuController;
import com.veltevia.waztv.R;

import app.base.BooleanValues;
import app.analytics.AnalyticsManager;
import app.analytics.AnalyticsUtils;
import app.analytics.player.PlayerAnalytics;
import app.base.auth.LoginType;
import app.config.model.Advertising;
import app.config.model.Analytics;
import app.config.model.AppConfig;
import app.config.model.Firebase;
import app.config.model.Menus;
import app.config.model.PreferenceConfig;
import app.country.CountryPresenter;
import app.country.CountryView;
import app.country.impl.CountryPresenterImpl;
import app.session.AppState;
import app.session.BaseView;
import app.session.ErrorType;
import app.session.SplashContract;
import app.session.prefs.PreferencesManager;
import app.session.prefs.PreferencesStore;
import h.d.b.n.presenter.BasePresenterImpl;
import app.session2.SessionState;
import app.ads.model.AdsManager;
import app.subscription.ui2.SearchSource;
import app.subscription.ui2.SubscriptionHelper;
import app.subscription.ui2.SubscriptionOrigin;
import app.subscription.ui2.SubscriptionPromptSource;
import app.subscription.view.SubscriptionPromoDialog;
import app.ui.navtheme.DialogThemer;
import app.abtesting.AbTestConfig;
import app.abtesting.CommonUtils;
import app.abtesting.DialogUtils;
import app.abtesting.FeatureFlags;
import app.abtesting.LocaleContextWrapper;
import app.abtesting.NetworkUtils;
import app.abtesting.ShareHelper;
import app.abtesting.ThemeColors;

import java.util.Locale;

/**
 * Subclasses inherit every presenter callback below, so a screen overrides only the ones it shows
 * differently, such as hideProgress.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView,
                                                                        ErrorFragment.OnFragmentInteractionListener,
                                                                        CountryView, ActionBarController.ActionBarListener, FloatingMenuController.FloatingMenuListener {

    /**
     * Built once in initDependencies; navigateBack shows it, while hideProgress and onRetry2
     * cancel it.
     */
    public ProgressDialog progressDialog;
    /**
     * Created in initDependencies, so detectCountry must not run before that method.
     */
    public CountryPresenter clientDetector;
    public PreferencesStore appPrefs;
    /**
     * Counts country requests made by this activity instance; onCountryCodeReceived stops retrying
     * once it reaches three.
     */
    public int countryDetectionRetryCount;
    /**
     * Remembers the error type of the last error fragment shown, including the UNKNOWN_ERROR set
     * by showInfo.
     */
    public ErrorType errorType;
    /**
     * Presenter built over the preference store and attached to this activity as its view;
     * onResume uses it for the version and home checks.
     */
    public SplashContract presenter;
    /**
     * Main-thread handler whose pending work onDestroy removes, so nothing posted through it runs
     * after the screen is gone.
     */
    public Handler handler;

    /**
     * Set in onStart and unbound in onDestroy; setActionBarTitle and setTitleOrLogo2 skip their
     * work while it is null.
     */
    public ActionBarController actionBarPresenter;
    /**
     * This base class never assigns it, so it stays null unless a subclass sets it; every use is
     * null-checked.
     */
    public TabController tabPresenter;
    public FloatingMenuController floatingMenu;



    /**
     * Callback from the country request: a non-empty code is stored upper-cased as the AppState
     * token, for example "us" becomes "US". A null or empty code triggers another request while
     * fewer than three have been made. The count goes up before each request, so the third failed
     * reply ends the retries.
     */
    private void onCountryCodeReceived(String countryCode) {
        if (countryCode != null && !countryCode.isEmpty()) {
            AppState.setToken(countryCode.toUpperCase());
            String logMessage = "onGetCountry() called with: countryCode = [" + countryCode + "]";
        } else {
            if (countryDetectionRetryCount < 3) {
                detectCountry();
            }
        }
    }

    /**
     * Unwraps the connection state so subclasses only override the boolean hook.
     */
    private void onConnectivityChanged(ConnectivityLiveData.ConnectionState connectionState) {
        onConnectivityState(connectionState.getConnected());
    }

    /**
     * Binds a new controller to whatever support action bar exists when onStart runs and registers
     * this activity for its callbacks.
     */
    public void setupActionBarPresenter() {
        actionBarPresenter = new ActionBarController(this, getSupportActionBar());
        actionBarPresenter.setListener(this);
    }


    /**
     * Empty hook called on each connectivity change; screens that react to going offline override
     * it.
     */
    public void onConnectivityState(boolean isConnected) {

    }

    /**
     * Final so every screen gets the same start-up order. initDependencies must come first because
     * detectCountry uses the client detector it creates. Remote config starts only when Firebase
     * reports ready. The colour config loads only while AppState.playbackInfo is null, so the
     * first screen loads it and later screens reuse the stored value.
     */
    public final void initScreen() {
        initDependencies();
        detectCountry();
        observeConnectivity();
        if (CommonUtils.isFirebaseReady()) {
            AbTestConfig.INSTANCE.initRemoteConfig();
        }
        if (AppState.playbackInfo == null) {
            // The loader callback stores the config process-wide; the null return satisfies the
            // callback's return type.
            ThemeColors.Companion.loadConfig(this, config -> {
                AppState.playbackInfo = config;
                return null;
            });
        }
    }



    @Override
    public void onBundleClick() {

    }

    /**
     * Only builds a log string; no dialog is shown.
     */
    @Override
    public void showMessageDialog(String s, String title) {
        String logMessage = "onGetMsisdn() called with: msisdn = [" + s + "]";
    }



    /**
     * Builds a log string and shows nothing, so calls such as the one in applyAdInfo have no
     * visible effect.
     */
    public void dToast(@Nullable String msg) {
        String logMessage = "dToast() called with: msg = [" + msg + "]";
    }

    /**
     * Resolves the resource and forwards it to showToast2, which replaces a null message with the
     * generic error text.
     */
    @Override
    public void showToastRes(int res) {
        showToast2(getString(res));
        String logMessage = "onApiError() called with: resId = [" + res + "]";
    }

    /**
     * Resolves the string and shows it in the error fragment under UNKNOWN_ERROR through showInfo.
     */
    @Override
    public void showPage(int message) {
        showInfo(getString(message));
    }

    @Override
    public void showError(ErrorType ERROR_TYPE, int message) {
        showErrorFragment(ERROR_TYPE, getString(message));
    }

    /**
     * A null message still produces a toast, using the generic error string, so the user always
     * sees something.
     */
    @Override
    public void showToast2(String message) {
        if (message != null) {
            showMessage(message);
        } else {
            showMessage(getString(R.string.some_error));
        }
        String logMessage = "onApiError() called with: message = [" + message + "]";
    }

    /**
     * Only builds a log string; nothing is shown.
     */
    @Override
    public void showWarning(String error) {
        String logMessage = "onFailedUserDetect() called with: error = [" + error + "]";
    }

    /**
     * Returns at once, without counting, when a token is already stored, so repeated screens do
     * not request the country again. Otherwise it counts the attempt and requests the country
     * asynchronously, with the reply going to onCountryCodeReceived.
     */
    public void detectCountry() {
        if (AppState.getToken() != null && !AppState.getToken().isEmpty()) return;
        countryDetectionRetryCount++;
        clientDetector.requestCountry(code -> onCountryCodeReceived(code));
        String logMessage = "detectCountryCode() called  countryDetectionRetryCount = " + countryDetectionRetryCount;
    }

    public PreferencesStore getAppPrefs() {
        return appPrefs;
    }

    /**
     * Describes this install for the server version check started in onResume.
     */
    public VersionCheckModel buildVersionCheckModel() {
        VersionCheckModel checkModel = new VersionCheckModel();
        // Devices reported as neither TV nor phone send "android"; TV or phone devices send
        // "MOBILE_ANDROID".
        String os = !CommonUtils.isTvDevice() && !CommonUtils.isPhoneDevice() ? "android" : "MOBILE_ANDROID";
        checkModel.setPlatform(os);
        String versionName = "";
        try {
            // If the package lookup throws, the version stays an empty string and the check still
            // goes out.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        checkModel.setAppId("com.veltevia.waztv");
        checkModel.setInstalledVersion(versionName);

        String logMessage = checkModel.getAppId() + " " + checkModel.getInstalledVersion();
        return checkModel;
    }

    /**
     * Despite its name, this callback applies the global app config: it stores it, applies the
     * colours, user preferences, ads, analytics and feature flags. A null config is ignored
     * entirely.
     */
    @Override
    public void showContentError(AppConfig configurations, Menus menus) {
        String logMessage = "onGetAppGlobalConfigItems() called with: configarations = [" + configurations + "], menus = [" + menus + "]";
        if (configurations != null) {
            AppState.playbackInfo = configurations;
            ThemeColors.applyColors(this, configurations.getColors());
            PreferenceConfig preferenceConfig = configurations.getPreferenceConfig();
            // Preference content is enabled only when the config carries a preference block;
            // otherwise the SessionState values are left as they were.
            if(preferenceConfig != null) {
                SessionState.userPrefSlug = preferenceConfig.getContentGroupId();
                SessionState.userPrefEnabled = true;
            }

            //Sets the ad info
            applyAdInfo(configurations.getAdvertising());


            Analytics analytics = configurations.getAnalytics();

            // Resolved before the analytics branch so a missing analytics block yields a null
            // Firebase config instead of an exception.
            Firebase firebase = analytics != null ? analytics.getFirebase() : null;

            if (analytics != null) {
                if (analytics.getYoubora() != null) {
                    String accountId = analytics.getYoubora().getAccountCode();
                    // A video-analytics session starts only with a non-empty account code, and the
                    // config is saved with status TRUE first.
                    if (accountId != null && !accountId.isEmpty()) {
                        YouboraConfig youboraConfig = new YouboraConfig();
                        youboraConfig.setStatus(Boolean.TRUE);
                        youboraConfig.setAccountId(accountId);
                        getAppPrefs().setYouboraConfig(youboraConfig);
                        PlayerAnalytics.INSTANCE.beginSession("page_home");
                    }
                }

                //Set AB config
                if(CommonUtils.isFirebaseReady()) {
                    AbTestConfig.INSTANCE.initRemoteConfig();
                }

                // Stored even when null, so a config without Firebase settings clears the saved
                // value.
                getAppPrefs().setFirebaseConfig(firebase);
                AnalyticsUtils.trackLogin();

                //Facebook AppId
                if (getAppPrefs().getFbAppEventId() == null) {
                    MainApplication.getInstance().activateFacebookApp(analytics.getFacebookAppEvent());
                }
                getAppPrefs().setFbAppEventId(analytics.getFacebookAppEvent());
            }

            Advertising advertising = configurations.getAdvertising();
            if (advertising != null) {
                //Admob AppId
                if (getAppPrefs().getAdmobAppId() == null) {
                    MainApplication.getInstance().initMobileAds(advertising.getAdmobId());
                }
                getAppPrefs().setAdmobAppId(advertising.getAdmobId());
            }

            // Runs for every non-null config, so the latest config replaces the feature flags.
            FeatureFlags.setFeatures(configurations.getFeatures());

        }
    }

    /**
     * Setup all the dependencies for activity
     */
    public final void initDependencies() {
        //Create presenter
        presenter = new BasePresenterImpl<>(getAppPrefs());
        //Attach the base view
        presenter.attachView(this);

        //Attach the handler
        handler = new Handler(Looper.getMainLooper());

        // The loading dialog is created once per screen and styled to the app theme.
        progressDialog = CommonUtils.createLoadingDialog(this);
        DialogThemer.styleDialog(progressDialog);

        this.clientDetector = new CountryPresenterImpl(this, new ClientDetectionInteractor());
    }

    /**
     * Hides the container but keeps the fragment, so showErrorFragment later replaces it instead
     * of stacking another.
     */
    public void hideErrorFragment() {
        View container = findViewById(R.id.containerErrorFragment);
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }


    /**
     * Despite its name, this resets the app: finishAffinity closes this task's activities, then
     * the splash screen starts with the REFRESH_INVALID_TOKEN marker in its bundle.
     */
    @Override
    public void showProgress() {
        Bundle b = new Bundle();
        b.putString("key_start_for", "REFRESH_INVALID_TOKEN");

        finishAffinity();

        BaseSplashActivity.start(this, b);
    }


    /**
     * The presenter's finish callback opens the mandatory update dialog.
     */
    @Override
    public void finishScreen() {
        showForceUpdateDialog();
    }


    /**
     * The presenter's empty-state callback opens the optional update dialog.
     */
    @Override
    public void showEmptyState() {
        showNormalUpdateDialog();
    }

    public void hideProgress() {
        try {
            // The dialog is cancelled unless the activity is both finishing and destroyed; the try
            // block swallows any error from cancelling it.
            if (!isFinishing() || !isDestroyed()) {
                ProgressDialog dialog = progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    progressDialog.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenters call this when the server refuses the content (not subscribed). It goes through
     * hideProgress, which screens such as the live player override.
     */
    @Override
    public void hideProgress3() {
        hideProgress();
    }

    /**
     * Presenters call this when a request has finished: the loading dialog closes.
     */
    @Override
    public void onRetry2() {
        ProgressDialog dialog = progressDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /**
     * Clearing errors only hides the error container.
     */
    @Override
    public void clearErrors() {
        hideErrorFragment();
    }

    /**
     * @param res : String id for message
     */
    @Override
    public void showSnackbar(int res) {
        // The message appears as a toast through showMessage, not as a snackbar.
        showMessage(getString(res));
        String logMessage = "showMessage() called with: resId = [" + res + "]";
    }


    /**
     * Records the type, then shows the message in the error container when the layout has one.
     * Screens without the container fall back to a toast. A null type passes an empty name to the
     * fragment. commitAllowingStateLoss lets the replace happen after the state has been saved
     * instead of throwing.
     */
    public void showErrorFragment(ErrorType errorType, String message) {
        try {
            this.errorType = errorType;
            View container = findViewById(R.id.containerErrorFragment);
            if (container != null) {
                ErrorFragment fragment = ErrorFragment.newInstance(message, errorType != null ? errorType.name() : "");
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.containerErrorFragment, fragment, "error_fragment")
                        .commitAllowingStateLoss();
                container.setVisibility(View.VISIBLE);
            } else {
                showMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Sets the window fullscreen flag; adjustSystemUi sets immersive flags separately.
     */
    public void setFullscreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void showInfo(String s) {
        // The assignment sets errorType to UNKNOWN_ERROR before the call, and showErrorFragment
        // then stores the same value.
        showErrorFragment(errorType = ErrorType.UNKNOWN_ERROR, s);
    }

    /**
     * Mandatory update: the only button opens the store, and the -1 passed in place of a second
     * label leaves it without a cancel label. Cancelling closes this screen.
     */
    public void showForceUpdateDialog() {
        try {
            DialogUtils.showConfirmDialog(this, R.string.update_required, R.string.force_update_msg, R.string.update_now, -1
                    , new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // openAppMarket ends with finishAffinity, so the user cannot return to
                            // the outdated app.
                            openAppStoreFor(BaseActivity.this);
                        }

                        @Override
                        public void onCancel() {
                            finish();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Optional update: confirming opens the store, while dismissing it continues to the home
     * screen.
     */
    public void showNormalUpdateDialog() {
        DialogUtils.showSimpleDialog(this, 0, R.string.normal_update_msg
                , new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        openAppStoreFor(BaseActivity.this);
                    }

                    @Override
                    public void onCancel() {
                        openHome();
                    }
                });
    }

    /**
     * A null message shows nothing; only the log string is built.
     */
    public void showMessage(String message) {
        if (message != null) {
            showToastMessage(message);
        }
        String logMessage = "showMessage() called with: message = [" + message + "]";
    }

    public final void showToastMessage(String message) {
        // Uses the application context so the toast does not depend on this activity's window.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        String logMessage = "showToast() called with: msg = [" + message + "]";
    }

    @Override
    public void onDestroy() {


        // Releases the controllers before super.onDestroy so none of them keeps calling into a
        // destroyed screen.
        if (handler != null) {
            // Drops every pending callback and message posted to this handler
            handler.removeCallbacksAndMessages(null);
        }

        if (actionBarPresenter != null) {
            actionBarPresenter.unbind();
        }

        if (tabPresenter != null) {
            tabPresenter.clearTabs();
        }

        if (floatingMenu != null) {
            floatingMenu.unbind();
        }


        super.onDestroy();
    }

    @Override
    public void onRetry() {
        // With no network the user gets a toast and the error stays. When connected and
        // AppState.isForeground is set, the app restarts from splash, clears the flag and finishes
        // this screen. The error fragment is hidden on every connected retry.
        boolean connected = isNetworkAvailable();

        if (!connected) {
            showSnackbar(R.string.network_error_msg);
        } else {


            if (AppState.isForeground) {
                BaseSplashActivity.start(this, null);
                AppState.isForeground = false;
                finish();
            }

            hideErrorFragment();
        }
    }


    @Override
    public boolean isNetworkAvailable() {
        return NetworkUtils.INSTANCE.isNetworkConnected(this);
    }

    @Override
    public void onInviteClick2() {
        // The shared text is the invite body, one space, then the invite URL; the third resource
        // is the share title.
        String url= this.getResources().getString(R.string.inviteURL);
        ShareHelper.shareText(this,this.getResources().getString(R.string.invitesmsbody)+" "+url,this.getResources().getString(R.string.invitefriend));
    }


    /**
     * Despite its name, this only shows the loading dialog; errors while showing it are swallowed.
     */
    @Override
    public void navigateBack() {
        try {
            if (progressDialog != null)
                progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void openAppStoreFor(BaseActivity activity) {
        activity.openAppMarket();
    }

    public final void openAppMarket() {
        String appId = getPackageName();
        Intent rateIntent;
        // The flag picks between two store URL schemes; the same flag picks the matching web page
        // when no app handles the store link.
        if (BooleanValues.DEFAULT_VALUE) {
            rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=" + appId));
        } else {
            rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId));
        }
        try {
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            if (BooleanValues.DEFAULT_VALUE) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://appgallery.huawei.com/app/YOUR_APPGALLERY_APP_ID")));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
            }
        }

        // All activities in the task close after the store opens, whichever branch ran.
        finishAffinity();
    }

    public void openHome() {
        HomeActivity.startHomeActivity(this);
    }

    /**
     * Finish and start run with fade animations on both steps, so the screen reloads with the same
     * intent instead of sliding.
     */
    public void restartActivity() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        startActivity(getIntent());
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void restartAppFromActivity() {
        restartApplication(this);
    }

    @Override
    public void hideDialog() {
        openHome();
    }

    /**
     * Relaunches the app from its launcher entry in a cleared task, then ends the process so all
     * static state starts over.
     */
    public static void restartApplication(Context activity) {
        Intent mStartActivity = activity.getPackageManager().
                getLaunchIntentForPackage(activity.getPackageName());
        activity.startActivity(Intent.makeRestartActivityTask(mStartActivity.getComponent()));
        Runtime.getRuntime().exit(0);
    }


    public static void launchActivity(Context context, Class clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    /**
     * Runs before onCreate: the preference store is created here with the raw context, and the
     * saved language wraps the context so resources load in that locale. initDependencies and
     * openWebPage rely on appPrefs being set here.
     */
    @Override
    public void attachBaseContext(Context context) {

        appPrefs = new PreferencesManager(context);
        String lang = getAppPrefs().getSelectedLang();
        String logMessage = "attachBaseContext() called with: newBase = [" + lang + "]";

        super.attachBaseContext(LocaleContextWrapper.wrap(context, new Locale(lang)));
    }

    public void openSubscription(String source) {
        String logMessage = "navigateToSubscription() called with: source = [" + source + "]";
        SubscriptionActivity.launch(this, source);
    }
    /**
     * The player reads its content id, url and title from these three extras.
     */
    public void openOfflinePlayer(String id ,String title, String url) {
        String logMessage = "navigateToOfflinePlayer() called with: id = [" + id + "], title = [" + title + "], url = [" + url + "]";
        Intent intent = new Intent(this, OfflinePlayerActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }
    /**
     * Fills the page's URL pattern with the saved language. Foldable devices instead get a fixed
     * base address plus the path. Any failure, such as no browser, is swallowed.
     */
    public void openWebPage(String path) {
        try {
            String lang = appPrefs.getSelectedLang();
            final String urlFor = ShareHelper.getUrlFormat(path);
            String url = String.format(Locale.getDefault(), urlFor, lang);

            if (CommonUtils.isFoldable()) {
                url = "https://www.streaming.example/" + path;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the URL in whatever app handles it; failures are only printed.
     */
    public void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The source is stored in AppState before the dialog opens, so the dialog can read it. The
     * dialog is skipped on a finishing or destroyed screen, and a state-loss exception from show
     * is ignored.
     */
    public void showValuePropDialog(String source) {
        String logMessage = "navigateToValuePropDialog() called with: source = [" + source + "]";
        AppState.defaultSource = source;

        SubscriptionPromoDialog dialog = SubscriptionPromoDialog.Factory.newInstance();
        FragmentManager fm = getSupportFragmentManager();
        if (!isFinishing() && !isDestroyed()) {
            try {
                dialog.show(fm, dialog.getTag());
            } catch (IllegalStateException e) {
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so subclasses find the presenter, handler, dialog and country
        // detector ready when their own onCreate continues.
        initScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window styling is applied on each resume, so it follows any theme change made while
        // paused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DialogThemer.styleWindow(getWindow());
        }


        // The splash screen is excluded from the daily version check, and isDeviceCheckDue returns
        // false on non-large screens.
        if ((!(this instanceof SplashActivity)) && isDeviceCheckDue()) {
            presenter.onVersionChecked(buildVersionCheckModel());
        }

        // The landing screen asks the presenter to move to home when no activity time is stored or
        // a day has passed.
        if (this instanceof LandingActivity && isCountryCheckDue()) {
            presenter.navigateToHome();
        }


        // Passes this activity, so the page name comes from the concrete subclass.
        trackCurrentPage(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The controllers are rebuilt on every start and bind to the action bar that exists after
        // the subclass's onCreate.
        setupActionBarPresenter();

        setupFloatingMenu();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final void setupFloatingMenu() {
        floatingMenu = new FloatingMenuController(this);
        floatingMenu.setListener(this);
    }

    /**
     * Only the video details and live screens react. Landscape counts as fullscreen, which hides
     * the floating menu. Immersive flags are set on entering fullscreen and are left unchanged
     * otherwise.
     */
    public void adjustSystemUi(Configuration newConfig) {
        // On entering landscape both tabs and floating menu are hidden; rotating back shows them
        // again.
        if (((Object) this) instanceof VideoDetailsActivity2 || this instanceof LiveVideoActivity) {
            boolean isFullscreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

            if (tabPresenter != null) {
                tabPresenter.setTabsVisible(!isFullscreen);
            }
            if (floatingMenu != null) {
                floatingMenu.setFloatingVisible(!isFullscreen);
            }

            View decorView = getWindow().getDecorView();
            if (isFullscreen) {
                // With sticky immersive mode, hidden bars come back only briefly on a swipe, so
                // playback keeps the whole screen.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        }
    }

    public void setActionBarTitle(String title) {
        if (actionBarPresenter != null) {
            actionBarPresenter.setTitle(title);
        }
    }

    // True when no timestamp is stored or at least one day (in ms) has passed
    public final boolean isCountryCheckDue() {
        // No stored time (zero or negative) makes the check due at once.
        if (AppState.lastActiveTime <= 0L) return true;
        long timeSinceLastSync = System.currentTimeMillis() - AppState.lastActiveTime;

        // 86400000 ms is 24 × 60 × 60 × 1000, one day; for example a last time 90000000 ms ago is
        // due, 80000000 ms ago is not.
        return timeSinceLastSync >= 86400000L;
    }

    public final boolean isDeviceCheckDue() {
        // Non-large screens never run the device check, whatever the timestamp.
        if (!CommonUtils.isLargeScreen()) return false;
        if (AppState.lastSyncTime <= 0L) return true;

        long timeSinceLastSync = System.currentTimeMillis() - AppState.lastSyncTime;

        return timeSinceLastSync >= 86400000L;
    }

    public void setTitleOrLogo2(String title) {
        String logMessage = "setTitleOrLogo() called with: title = [" + title + "]";

        // No action bar controller or a null title leaves the bar untouched.
        if (actionBarPresenter == null) return;
        if (title == null) return;

        // Either home label, matched case-insensitively, shows the logo; any other title sets both
        // the activity title and the bar title.
        if (title.equalsIgnoreCase("Home") || title.equalsIgnoreCase("হোম")) {
            actionBarPresenter.showLogo();
        } else {
            setTitle(title);
            actionBarPresenter.showTitle(title);
        }
    }

    public void observeConnectivity() {
        // Observing with this activity as lifecycle owner stops delivery when the screen is
        // destroyed, so no manual unregister is needed.
        ConnectivityLiveData connectionLiveData = new ConnectivityLiveData(this);
        connectionLiveData.observe(this, connectionModel -> {
            onConnectivityChanged(connectionModel);
        });
    }

    public void onContactClick() {

    }

    public void onBillingClick() {

    }

    @Override
    public void onDownloadClick() {
        launchActivity(this, MyDownloadActivity.class);
    }

    @Override
    public void onFavoriteClick() {
        // A null preference store skips the login gate and opens favorites directly.
        if (getAppPrefs() != null && !getAppPrefs().isUserLoggedIn()) {
            LoginActivity.startLogin(this, LoginType.TYPE_DEFAULT);
            return;
        }

        FavoriteActivity.launch(this, null);
    }

    public void onWatchlistClick() {
        // The watchlist opens the profile screen once the user is logged in.
        if (getAppPrefs() != null && !getAppPrefs().isUserLoggedIn()) {
            LoginActivity.startLogin(this, LoginType.TYPE_DEFAULT);
            return;
        }

        openProfile();
    }


    public void openFavorites() {
        FavoriteActivity.launch(this, null);
    }

    public void openWatchlist() {
        openProfile();
    }

    public void openDownloads() {
        launchActivity(this, MyDownloadActivity.class);
    }

    public void openProfile() {
        ProfileActivity.launch(this, null);
    }

    public void openSettings() {
        launchActivity(this, AppSettingsActivity.class);
    }

    @Override
    public void onSettingsClick() {
        launchActivity(this, AppSettingsActivity.class);
    }

    @Override
    public void onProfileClick() {
        // Guests go to default login instead of the profile.
        if (getAppPrefs() != null && !getAppPrefs().isUserLoggedIn()) {
            LoginActivity.startLogin(this, LoginType.TYPE_DEFAULT);
            return;
        }

        openProfile();
    }

    @Override
    public void onSearchClick() {
        // While the SEARCH feature is enabled, the button opens the subscription value dialog
        // instead of the search screen.
        if (FeatureFlags.isFeatureEnabled(FeatureFlags.FeatureType.SEARCH)) {
            showValuePropDialog(SubscriptionOrigin.others.name());
        } else {
            Intent searchIntent = new Intent(this, SearchActivity.class);
            startActivity(searchIntent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each rotation reaches adjustSystemUi, which acts only on the video details and live
        // screens.
        adjustSystemUi(newConfig);
    }

    /**
     * Maps the class's simple name to an analytics page name; names not listed leave pageName null
     * and nothing is tracked. For example SearchActivity sends "page_search".
     */
    public void trackCurrentPage(Context context) {
        String activityTitle = context.getClass().getSimpleName();
        String logMessage = "trackPage: activityTitle: " + activityTitle;
        String pageName = null;
        switch (activityTitle) {
            case "SplashActivity":
                pageName = "page_splash";
                break;
            case "LoginActivity":
                pageName = "page_login";
                break;
            case "SettingsActivity":
                pageName = "page_settings";
                break;
            case "ProfileActivity":
                pageName = "page_profile";
                break;
            case "FavoriteActivity":
                pageName = "page_favorite";
                break;
            case "PaymentHistoryActivity":
                pageName = "page_subscription_history";
                break;
            case "UpdateProfileActivity":
                pageName = "page_profile_edit";
                break;
            case "SearchActivity":
                pageName = "page_search";
                break;
            case "ObActivity":
                pageName = "onboarding_screen";
                break;
            case "UserPrefActivity":
                pageName = "pref_screen";
                break;

        }
        if (pageName != null) {
            trackPageView(pageName, null);
        }
    }

    public void navigateToLogin(String source) {
        String logMessage = "navigateToLogin() called with: source = [" + source + "]";

        // Only the on-board source is passed through, case-insensitively; every other source, null
        // included, is sent as "anonymous".
        if (source != null && source.equalsIgnoreCase(SubscriptionPromptSource.on_board.name())) {
            LoginActivity.startLoginWithParent(this, LoginType.TYPE_OTP_VERIFIED, source);
        } else {
            LoginActivity.startLoginWithParent(this, LoginType.TYPE_OTP_VERIFIED, "anonymous");
        }
    }

    public void navigateToContent(String bongoId, boolean isPremium, boolean openOnly, String source) {
        String logMessage = "navigateToContent() called with: bongoId = [" + bongoId + "], isPremium = [" + isPremium + "], isTvod = [" + openOnly + "], source = [" + source + "]";
        // True only when the source matches the search enum name, case-insensitively.
        boolean openedFromSearch = source != null && source.equalsIgnoreCase(SearchSource.search.name());
        String packageTypeName = SubscriptionHelper.INSTANCE.getPackageTypeName(isPremium, openOnly);
        String packageLogMessage = "navigateToContent: " + packageTypeName;

        // The click is saved with shouldOpen set before the details screen starts, so
        // redirectToLastClick can reopen it later.
        saveLastContentClick(ContentType.CONTENT, bongoId, null, packageTypeName);

        if (CommonUtils.isCastEnabled()) {
            VideoDetailsActivity2.launchFromSearch(this, bongoId, openedFromSearch);
        } else {
            VideoDetailsActivity2.launchFromSearch(this, bongoId, openedFromSearch);
        }
    }

    /**
     * Replays the saved click and returns true once it has navigated. Content, channel and
     * package-list types run only while shouldOpen is set. The last-page checks run after those
     * type checks fail. Any exception, such as a null record, is printed and ends in false.
     */
    public boolean redirectToLastClick() {
        try {
            LastContentClick lastContentClick = AppState.getLastContentClick();
            String logMessage = "redirectToClickedContent: lastContentClick: " + lastContentClick;

            if (lastContentClick.getContentType() != null && lastContentClick.isShouldOpen()) {
                if (lastContentClick.isContent()) {
                    if (CommonUtils.isCastEnabled()) {
                        VideoDetailsActivity2.launchWithSubscriptionType(this, lastContentClick.getBongoId(), lastContentClick.getContentSubscriptionType());
                    } else {
                        VideoDetailsActivity2.launchWithSubscriptionType(this, lastContentClick.getBongoId(), lastContentClick.getContentSubscriptionType());
                    }
                    return true;
                } else if (lastContentClick.isChannel()) {
                    LiveVideoActivity.launch(this, lastContentClick.getChannelSlug(), lastContentClick.getBongoId());
                    return true;
                } else if (lastContentClick.isPackageList()) {
                    openSubscription(null);
                    // Clearing the type stops the package list from opening again on the next
                    // call.
                    lastContentClick.setContentType(null);
                    return true;
                }
            }
            if (lastContentClick.isMyAccount()) {
                openProfile();
                // Each last-page branch clears the page after opening, so it is replayed only
                // once.
                lastContentClick.setLastPage(null);
                return true;
            } else if (lastContentClick.isMyFavorite()) {
                openFavorites();
                lastContentClick.setLastPage(null);
                return true;
            } else if (lastContentClick.isMyWatchlist()) {
                openWatchlist();
                lastContentClick.setLastPage(null);
                return true;
            } else if (lastContentClick.isMyDownload()) {
                openDownloads();
                lastContentClick.setLastPage(null);
                return true;
            } else if (lastContentClick.isPackageList2()) {
                openSubscription(null);
                lastContentClick.setLastPage(null);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return false;
    }


    /**
     * Overwrites the shared AppState record instead of making a new one, so only the latest click
     * is remembered; the last-page value is not touched.
     */
    public final void saveLastContentClick(ContentType contentType, String bongoId, String channelSlug, String contentSubscriptionType) {
        LastContentClick lastContentClick = AppState.getLastContentClick();
        lastContentClick.setBongoId(bongoId);
        lastContentClick.setChannelSlug(channelSlug);
        lastContentClick.setContentType(contentType);
        lastContentClick.setContentSubscriptionType(contentSubscriptionType);
        lastContentClick.setShouldOpen(true);
    }

    public void trackPageView(@NonNull String page, String value) {
        String logMessage = "logPage() called with: pageName = [" + page + "], value = [" + value + "]";

        // The page and value are joined into the screen name, which the later checks compare
        // case-insensitively.
        String screenName = AnalyticsUtils.joinWithLabel(page, value);

        UserInfo userInfo = null;
        // User info is loaded only for the onboarding and preference screens; other pages send
        // null.
        if (screenName.equalsIgnoreCase("onboarding_screen") || screenName.equalsIgnoreCase("pref_screen")) {
            userInfo = CommonUtils.getUserInfo(this);
        }

        ExtraInfo extraInfo = null;
        if (screenName.equalsIgnoreCase("pref_screen")) {
            extraInfo = new ExtraInfo();
            extraInfo.setPaid(SessionState.isSubscribed);
        }

        //Disabling pref screen logging for anonymous users
        if (screenName.equalsIgnoreCase("pref_screen")) {
            // Preference-screen views are dropped when user info is missing or the user is not
            // logged in.
            if (userInfo == null) return;
            if (!userInfo.isLoggedIn()) return;
        }

        AnalyticsManager.instance.trackActivityScreen(this, screenName, page, userInfo, extraInfo);
    }

    /**
     * A null advertising block leaves the ad interval unchanged. The interval string is parsed by
     * CommonUtils.parseIntSafe before it reaches AdsManager.
     */
    public final void applyAdInfo(Advertising advertising) {
        if (advertising == null) {
            return;
        }
        String logMessage = "setAdInfo() called with: advertising = [" + advertising + "]";
        // parseIntSafe converts the interval string, and AdsManager then stores it as the pre-roll
        // threshold used by all screens.
        int interval = CommonUtils.parseIntSafe(advertising.getPreRollAdsInterval());
        dToast("ads: interval " + interval);
        AdsManager.INSTANCE.setPreRollThreshold(interval);
    }


}
