/*
 * Launch screen that shows the installed version, then drives auto-login through an
 * AutoLoginPresenter backed by BaseSplashInteractorImpl. onCreate builds the presenter first, then
 * resumes an existing session, asks the presenter to resolve the auth state, or shows the
 * no-internet screen. When content loading fails, a version check is queued on the main-thread
 * handler and cancelled in onDestroy.
 */
package com.veltevia.ottandroidbuildvariant.splash.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.splash.BaseSplashActivity;
import com.veltevia.ottandroidbuildvariant.splash.model.BaseSplashInteractorImpl;
import com.veltevia.ottandroidbuildvariant.splash.model.VersionCheckModel;
import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewRegular;
import com.veltevia.waztv.R;

import app.abtesting.DebugLogKt;
import app.config.model.AppConfig;
import app.config.model.Menus;
import app.login.AutoLoginPresenter;
import app.login.LoginType;
import app.login.presenter.AutoLoginPresenterImpl;

public class SplashActivity extends BaseSplashActivity {

    public AutoLoginPresenter presenter;
    /**
     * Bound to the main looper so the delayed version check runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public CustomTextViewRegular versionText;

    /**
     * Builds a new VersionCheckModel on each call instead of caching one.
     */
    public static VersionCheckModel getVersionModel(SplashActivity splashActivity) {
        return splashActivity.buildVersionCheckModel();
    }

    public static AutoLoginPresenter getPresenter(SplashActivity splashActivity) {
        return splashActivity.presenter;
    }

    /**
     * Must run before onSessionReady or handleAuthState, which both dereference presenter.
     */
    public final void initPresenter() {
        presenter = new AutoLoginPresenterImpl(this,
                getAppPrefs(), new BaseSplashInteractorImpl());
    }

    @Override
    public LoginType getLoginType() {
        return LoginType.TYPE_API_RESONSE;
    }

    @Override
    public void openHome() {
        super.openHome();

    }

    @Override
    public void showMessageDialog(String s, String s1) {
        super.showMessageDialog(s, s1);

        // Logs the first argument under the label "msisdn".
        DebugLogKt.logDebug("SplashActivity", "msisdn: " + s);
    }

    @Override
    public void finishLoading() {
        super.finishLoading();
        if (presenter != null)
            presenter.hideLoading();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        versionText = findViewById(R.id.tvAppVersion);

        String appVersion = buildVersionCheckModel().getInstalledVersion();
        // For an installed version of 2.4.1 the label reads "Version : 2.4.1".
        versionText.setText(String.format("Version : %s", appVersion));

        initPresenter();

        if (isNetworkAvailable()) {
            // An existing session skips the auth-state check and goes straight to theme setup and
            // login.
            if (hasSession)
                onSessionReady();
            else
                presenter.handleAuthState(true, false);
        } else {
            showNoInternet();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            // Drops a pending version check so it does not run against a destroyed activity.
            handler.removeCallbacks(versionCheckRunnable);
        }
    }

    @Override
    public void onSessionReady() {
        super.onSessionReady();
        // The theme is applied from saved preferences before login starts.
        HomeActivity.applyTheme(getAppPrefs());
        presenter.startLogin();
    }


    @Override
    public String getBaseUrl() {
        return app.network.ApiFactory.resolveUrl("https://api.streaming.example/");
    }


    @Override
    public void showContentError(AppConfig appConfig, Menus menus) {
        super.showContentError(appConfig, menus);

        // Waits 500 ms after the error is shown, then runs versionCheckRunnable.
        handler.postDelayed(versionCheckRunnable, 500);

    }


    @Override
    public void onMsisdnResult(String msisdn) {
        // The number itself is ignored; receiving it only ends the loading state.
        finishLoading();
    }


    public Runnable versionCheckRunnable = new Runnable() {
        @Override
        public void run() {
            getPresenter(SplashActivity.this).onVersionChecked(getVersionModel(SplashActivity.this));
        }
    };

}
