/*
 * Static setters that write shared services into a BaseViewActivity's public fields after the
 * activity is constructed. Each method takes the target and one value and assigns it directly,
 * with no null check, so a null argument leaves that field null. The calls do not depend on each
 * other and can run in any order.
 */
package app.base.fragment;

import com.veltevia.ottandroidbuildvariant.mvvm.base.BaseViewActivity;
import com.google.gson.Gson;

import app.session.prefs.PreferencesStore;
import app.data.prefs.AppDataStore;
import app.video.details.GsonHolder;
import app.video.details.ToastHelper;

/**
 * Field names follow the activity's declarations, not the value types: AppDataStore goes to
 * appHelper, ToastHelper to sessionHolder, GsonHolder to preferenceHelper and PreferencesStore to
 * progressHelper.
 */
public final class ActivityInjector {

    public static void injectDataStore(
            BaseViewActivity target,
            AppDataStore sessionHelper
    ) {
        target.appHelper = sessionHelper;
    }

    public static void injectToastHelper(
            BaseViewActivity target,
            ToastHelper sessionHolder
    ) {
        target.sessionHolder = sessionHolder;
    }

    public static void injectGson(
            BaseViewActivity target,
            Gson gson
    ) {
        target.gson = gson;
    }

    public static void injectGsonHolder(
            BaseViewActivity target,
            GsonHolder preferenceHelper
    ) {
        target.preferenceHelper = preferenceHelper;
    }

    public static void injectPreferencesManager(
            BaseViewActivity target,
            PreferencesStore progressHelper
    ) {
        target.progressHelper = progressHelper;
    }

}
