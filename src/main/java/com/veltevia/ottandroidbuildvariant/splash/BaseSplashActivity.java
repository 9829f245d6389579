package com.veltevia.ottandroidbuildvariant.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.ottandroidbuildvariant.login.view.LoginActivity;
import com.veltevia.ottandroidbuildvariant.offline.no_internet.NoInternetActivity;
import com.veltevia.ottandroidbuildvariant.splash.view.SplashActivity;
import com.veltevia.ottandroidbuildvariant.ui.on_board.ObActivity;

import app.base.auth.LoginType;
import app.deeplink.NavigationIntents;
import app.di.module.AppSettings;
import app.login.AutoLoginView;
import app.session.AppState;

/**
 * Base of the launcher screen. It decides whether this start needs a new anonymous session, keeps
 * a deep link that came with the start for the home screen, and ends on home (or onboarding on the
 * first open), the no-network page, or the login page. The concrete screen runs the presenter.
 */
public abstract class BaseSplashActivity extends BaseActivity implements AutoLoginView {

    /**
     * Extra naming why the splash was started again; REFRESH_INVALID_TOKEN after the server
     * refused the token.
     */
    public static final String KEY_START_FOR = "key_start_for";

    public static final String START_FOR_REFRESH_INVALID_TOKEN = "REFRESH_INVALID_TOKEN";

    /**
     * True when this start goes through a new anonymous session: the visitor is not logged in, or
     * the splash was started again because the token was refused. A logged-in user keeps the
     * stored session. Set in onCreate, before the subclass reads it.
     */
    public boolean hasSession;

    /**
     * Starts the launcher screen with the given extras, for example key_start_for.
     */
    public static void start(Context context, @Nullable Bundle extras) {
        Intent intent = new Intent(context, SplashActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Like start, but in a new task that replaces every screen of the app, as after logout.
     */
    public static void launch(Context context, @Nullable Bundle extras) {
        Intent intent = new Intent(context, SplashActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean tokenRefused = START_FOR_REFRESH_INVALID_TOKEN.equals(intent.getStringExtra(KEY_START_FOR));
        hasSession = tokenRefused || !getAppPrefs().isLoggedIn();

        // LandingActivity follows AppState.pendingUrl once home is open.
        String deepLink = intent.getStringExtra(NavigationIntents.deepLinkKey);
        if (deepLink != null) {
            AppState.pendingUrl = deepLink;
        }
    }

    /**
     * The API base address of this build.
     */
    public abstract String getBaseUrl();

    /**
     * Receives the number found by operator detection; null when there is none.
     */
    public abstract void onMsisdnResult(String msisdn);

    /**
     * A new anonymous session is about to be requested; the loading dialog shows until
     * finishLoading.
     */
    public void onSessionReady() {
        if (progressDialog != null && !isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * The session is settled: the clients built through AppSettings send its token and the
     * detected country from the next request on, and the loading dialog closes.
     */
    public void finishLoading() {
        String token = getAppPrefs().getUserAccessToken();
        if (token != null) {
            AppSettings.instance.setBearerToken(token);
        }
        String countryCode = AppState.getEncodedToken();
        if (countryCode != null) {
            AppSettings.instance.setAccessCode(countryCode);
        }
        onRetry2();
    }

    /**
     * Opens onboarding on the first open of the app and home otherwise; the splash then closes.
     */
    @Override
    public void openHome() {
        if (getAppPrefs().isFirstOpen()) {
            startActivity(new Intent(this, ObActivity.class));
        } else {
            super.openHome();
        }
        finish();
    }

    /**
     * Without a network the app offers the no-network page (retry or the downloads).
     */
    public void showNoInternet() {
        startActivity(new Intent(this, NoInternetActivity.class));
        finish();
    }

    @Override
    public void showLoginPage() {
        LoginActivity.startLogin(this, LoginType.TYPE_OTP_VERIFIED);
        finish();
    }

    /**
     * The stored user session is valid: loading goes on to the configuration and the version
     * check.
     */
    @Override
    public void navigateToHome() {
        finishLoading();
    }

    /**
     * No user session: an anonymous one is requested.
     */
    @Override
    public void navigateToSubscription() {
        onSessionReady();
    }

    @Override
    public String getPhoneNumber() {
        return getAppPrefs().getMsisdn();
    }

    /**
     * The presenter hands over the new anonymous token; loading goes on with it.
     */
    @Override
    public void saveToken(String token) {
        getAppPrefs().setUserAccessToken(token);
        finishLoading();
    }
}
