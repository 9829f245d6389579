/*
 * Static setters that each write one injected dependency straight into a field of a
 * BaseBottomSheetFragment and do nothing else, so the caller decides when and in what order they
 * run. Several target fields are named differently from the type they receive.
 */
package app.ui.sheet;

import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;

import app.data.prefs.AppDataStore;
import app.video.details.GsonHolder;
import app.video.details.ToastHelper;
import app.session.prefs.PreferencesStore;
import offline.database.OfflineDatabaseManager;

public final class FieldInjector {

    /**
     * The GsonHolder is stored in fragmentHelper, not in a field named after its type.
     */
    public static <VB extends ViewBinding> void injectGsonHolder(BaseBottomSheetFragment<VB> instance, GsonHolder injectValue_0) {
        instance.fragmentHelper = injectValue_0;
    }

    public static <VB extends ViewBinding> void injectPreferencesStore(BaseBottomSheetFragment<VB> instance, PreferencesStore injectValue_0) {
        instance.sessionManager = injectValue_0;
    }

    /**
     * The ToastHelper is stored in navigator.
     */
    public static <VB extends ViewBinding> void injectToastHelper(BaseBottomSheetFragment<VB> instance, ToastHelper injectValue_0) {
        instance.navigator = injectValue_0;
    }

    public static <VB extends ViewBinding> void injectAppDataStore(BaseBottomSheetFragment<VB> instance, AppDataStore injectValue_0) {
        instance.appDataStore = injectValue_0;
    }

    /**
     * The OfflineDatabaseManager is stored in networkConfig.
     */
    public static <VB extends ViewBinding> void injectOfflineDatabaseManager(BaseBottomSheetFragment<VB> instance, OfflineDatabaseManager injectValue_0) {
        instance.networkConfig = injectValue_0;
    }

    public static <VB extends ViewBinding> void injectGson(BaseBottomSheetFragment<VB> instance, Gson injectValue_0) {
        instance.gson = injectValue_0;
    }
}
