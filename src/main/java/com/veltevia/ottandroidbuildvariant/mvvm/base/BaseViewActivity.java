/*
 * Base activity that forces the stored app language onto the activity's context before anything
 * else runs. On creation it styles a loading dialog, and on each resume it styles the window
 * status bar. It extends the injection superclass, so the public fields below are filled during
 * onCreate. Subclasses inherit the locale and styling steps as long as they call super.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.google.gson.Gson;

import app.data.prefs.AppDataStore;
import app.video.details.GsonHolder;
import app.video.details.ToastHelper;
import app.abtesting.CommonUtils;
import app.abtesting.LocaleContextWrapper;
import app.di.module.AppSettings;
import app.session.prefs.PreferencesManager;
import app.session.prefs.PreferencesStore;
import app.ui.navtheme.DialogThemer;

import java.util.Locale;

public abstract class BaseViewActivity extends Hilt_BaseViewActivity {
    // Injected by Hilt
    public AppDataStore appHelper;
    public Gson gson;
    public ToastHelper sessionHolder;
    public GsonHolder preferenceHelper;
    public PreferencesStore progressHelper;

    /**
     * Broadcasts the action "finish_activity" with the given name in the "activity_name" extra;
     * only receivers registered for that action get it.
     */
    public final void sendFinishActivityBroadcast(String str) {
        Intent intent = new Intent("finish_activity");
        intent.putExtra("activity_name", str);
        sendBroadcast(intent);
    }

    // Applies the saved app language to the base context.
    @Override
    public void attachBaseContext(Context context) {
        PreferencesManager preferencesManager = new PreferencesManager(context);
        AppSettings appSettings = AppSettings.instance;
        String selectedLang = preferencesManager.getSelectedLang();
        // The "en" fallback applies to AppSettings only; the Locale below is built from a fresh
        // read of the same preference.
        appSettings.setLanguage(selectedLang == null ? "en" : selectedLang);
        String selectedLang2 = preferencesManager.getSelectedLang();
        // The context returned by the wrapper, built with the stored language, replaces the
        // original as the activity's base context.
        Context wrap = LocaleContextWrapper.wrap(context, new Locale(selectedLang2));
        super.attachBaseContext(wrap);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ProgressDialog mProgressDialog = CommonUtils.createLoadingDialog(this);
        DialogThemer.Styler styler = DialogThemer.styler;
        styler.applyDialogProgress(mProgressDialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status bar styling is applied only on API 21 (Lollipop) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DialogThemer.Styler styler = DialogThemer.styler;
            Window window = getWindow();
            styler.applyWindowStatusBar(window);
        }
    }
}
