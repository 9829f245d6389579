/*
 * Assigns each dependency directly into the matching field of a BaseViewFragment, one static
 * method per field. Nothing ties the calls together: each can run independently, but the
 * fragment's getters throw if read before the relevant method has run. Note that injectDataStore
 * fills the field named analytics and injectToastHelper fills commonUtils.
 */
package app.base.fragment;

import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;

import app.data.prefs.AppDataStore;
import app.session.prefs.PreferencesStore;
import app.video.details.GsonHolder;
import app.video.details.ToastHelper;
import offline.database.OfflineDatabaseManager;

public final class FragmentFieldInjector {
    public static <VB extends ViewBinding> void injectDataStore(BaseViewFragment<VB> fragment, AppDataStore appDataStore) {
        fragment.analytics = appDataStore;
    }

    public static <VB extends ViewBinding> void injectToastHelper(BaseViewFragment<VB> fragment, ToastHelper toastHelper) {
        fragment.commonUtils = toastHelper;
    }

    public static <VB extends ViewBinding> void injectDatabaseManager(BaseViewFragment<VB> fragment, OfflineDatabaseManager offlineDatabaseManager) {
        fragment.dbController = offlineDatabaseManager;
    }

    public static <VB extends ViewBinding> void injectGson(BaseViewFragment<VB> fragment, Gson gson) {
        fragment.gson = gson;
    }

    public static <VB extends ViewBinding> void injectGsonHolder(BaseViewFragment<VB> fragment, GsonHolder gsonHolder) {
        fragment.helper = gsonHolder;
    }

    public static <VB extends ViewBinding> void injectPreferencesManager(BaseViewFragment<VB> fragment, PreferencesStore preferencesStore) {
        fragment.preferencesHelper = preferencesStore;
    }
}
