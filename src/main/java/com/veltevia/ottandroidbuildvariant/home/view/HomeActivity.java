/*
 * Home screen built on LandingActivity. Starting it records the caller as an extra. onCreate and
 * onNewIntent reset shared singletons and the selected category, and if the caller was login or
 * subscription, they reopen the last clicked content. The platform button rewrites the stored
 * platform and theme, restarts the player analytics session and restarts the activity. Signing out
 * clears the session and returns to the splash.
 */
package com.veltevia.ottandroidbuildvariant.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevia.ottandroidbuildvariant.login.view.LoginActivity;
import com.veltevia.ottandroidbuildvariant.splash.BaseSplashActivity;
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubscriptionActivity;
import com.veltevia.waztv.R;

import app.abtesting.ShareHelper;
import app.analytics.AnalyticsUtils;
import app.analytics.player.PlayerAnalytics;
import app.base.auth.LoginType;
import app.session.AppState;
import app.session.prefs.PreferencesStore;
import app.navigation2.NavigationDrawer;
import app.network.ApiFactory;

public class HomeActivity extends LandingActivity {

    public static void startHomeActivity(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // Only login and subscription callers are tagged. Other callers start it without the
        // extra, so checkParentActivity does nothing for them. Because the test is instanceof, a
        // subclass of either caller counts too.
        if (context instanceof LoginActivity) {
            intent.putExtra("KEY_PARENT_ACTIVITY", "LoginActivity");
        }
        if (context instanceof SubscriptionActivity) {
            intent.putExtra("KEY_PARENT_ACTIVITY", "SubscriptionActivity");
        }
        context.startActivity(intent);
    }

    @Override
    public void onItemSelected(NavigationDrawer.NavItem navItem) {
        super.onItemSelected(navItem);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        resetState();
        checkParentActivity(getIntent());
    }

    /**
     * Runs when the running activity receives a new intent. It records the login, goes home, then
     * repeats the reset and the redirect check with the new intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AnalyticsUtils.trackLogin();
        presenter.navigateToHome();
        resetState();
        checkParentActivity(intent);
        String message = "onNewIntent() called with: intent = [" + intent + "]";
    }

    public final void checkParentActivity(Intent intent) {
        String message = "checkParentActivty() called with: intent = [" + intent + "]";
        String parentActivty = intent.getStringExtra("KEY_PARENT_ACTIVITY");
        String message2 = "checkParentActivty: parentActivty: " + parentActivty;
        // The comparison ignores case and puts the constant first, so a missing extra (null)
        // simply fails the test.
        if ("LoginActivity".equalsIgnoreCase(parentActivty) || "SubscriptionActivity".equalsIgnoreCase(parentActivty)) {
            redirectToLastClick();
        }
    }

    public void onLoginRequired() {
        AppState.getLastContentClick().setShouldOpen(false);
        LoginActivity.startLogin(this, LoginType.TYPE_OTP_VERIFIED);
    }

    public final void resetState() {
        clearGlobalState();
    }

    /**
     * Drops the cached ApiFactory and ShareHelper instances and sets the selected category back to
     * "all". It is static so that applyTheme can call it without an activity.
     */
    public static void clearGlobalState() {
        ApiFactory.instance = null;
        ShareHelper.instance = null;
        AppState.selectedCategory = "all";
    }

    @OnClick
    public void clickBongoPlatform(View view) {
        String message = "clickBongoPlatform() called with: view = [" + view + "]";
        // Order matters: the preferences are written first, then the analytics session restarts,
        // and the activity restarts last, with those preferences already in place.
        applyTheme(getAppPrefs());
        onPlatformChanged();
        restartActivity();
    }

    /**
     * The stored platform changed: the player analytics session starts again, so that its events
     * carry the new platform.
     */
    public void onPlatformChanged() {
        PlayerAnalytics.restartSession("page_home");
    }

    public static void applyTheme(PreferencesStore preferencesStore) {
        clearGlobalState();
        // Always writes the same theme and platform, whatever was stored before, so repeated
        // clicks leave the same state.
        int theme = R.style.AppTheme;
        String waztv = "waz-tv";
        preferencesStore.setPlatformOfProduct(waztv);
        preferencesStore.setSelectedTheme(theme);
    }

    /**
     * Clears the session and launches the splash before finishing. super.onSignOut runs last.
     */
    @Override
    public void onSignOut() {
        // The flag and the stored session are cleared before the splash launches, so both are
        // already reset when it starts.
        AppState.loggedIn = false;
        getAppPrefs().clearUserSession();
        BaseSplashActivity.launch(this, null);
        finish();
        super.onSignOut();
    }
}
