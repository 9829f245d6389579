/*
 * Static setters that fill a BaseDialogFragment's injected public fields, one service per method.
 * They are generic over the binding type, so a single set covers every dialog subclass. Values are
 * assigned directly, with no null check, and the order of calls does not matter.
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
 * ToastHelper lands in navigator, OfflineDatabaseManager in eventBus and GsonHolder in analytics;
 * match by these field names when wiring.
 */
public final class DialogFragmentInjector {

    public static <VB extends ViewBinding> void
    injectDataStore(BaseDialogFragment<VB> target, AppDataStore s) {
        target.sessionStore = s;
    }

    public static <VB extends ViewBinding> void
    injectToastHelper(BaseDialogFragment<VB> target, ToastHelper n) {
        target.navigator = n;
    }

    public static <VB extends ViewBinding> void
    injectDatabaseManager(BaseDialogFragment<VB> target, OfflineDatabaseManager e) {
        target.eventBus = e;
    }

    public static <VB extends ViewBinding> void
    injectGson(BaseDialogFragment<VB> target, Gson g) {
        target.gson = g;
    }

    public static <VB extends ViewBinding> void
    injectGsonHolder(BaseDialogFragment<VB> target, GsonHolder gh) {
        target.analytics = gh;
    }

    public static <VB extends ViewBinding> void
    injectPreferencesManager(BaseDialogFragment<VB> target, PreferencesStore p) {
        target.preferencesHelper = p;
    }
}
