/*
 * Static setters that write each injected service into a BaseBottomSheetFragment's public fields.
 * They are generic over the binding type, so one set of methods serves every sheet subclass. Each
 * assignment is direct, with no null check, and the calls can run in any order.
 */
package app.base.fragment;

import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;

import offline.database.OfflineDatabaseManager;
import app.session.prefs.PreferencesStore;
import app.data.prefs.AppDataStore;
import app.video.details.GsonHolder;
import app.video.details.ToastHelper;

/**
 * Field names do not match the types: ToastHelper goes to navigator, OfflineDatabaseManager to
 * eventBus and GsonHolder to analytics.
 */
public final class BottomSheetInjector {

    public static <VB extends ViewBinding> void
    injectDataStore(BaseBottomSheetFragment<VB> target, AppDataStore s) {
        target.sessionStore = s;
    }

    public static <VB extends ViewBinding> void
    injectToastHelper(BaseBottomSheetFragment<VB> target, ToastHelper n) {
        target.navigator = n;
    }

    public static <VB extends ViewBinding> void
    injectDatabaseManager(BaseBottomSheetFragment<VB> target, OfflineDatabaseManager e) {
        target.eventBus = e;
    }

    public static <VB extends ViewBinding> void
    injectGson(BaseBottomSheetFragment<VB> target, Gson g) {
        target.gson = g;
    }

    public static <VB extends ViewBinding> void
    injectGsonHolder(BaseBottomSheetFragment<VB> target, GsonHolder gh) {
        target.analytics = gh;
    }

    public static <VB extends ViewBinding> void
    injectPreferencesManager(BaseBottomSheetFragment<VB> target, PreferencesStore p) {
        target.preferencesHelper = p;
    }
}
