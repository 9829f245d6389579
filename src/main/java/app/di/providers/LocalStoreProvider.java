package app.di.providers;

import android.content.Context;

import app.data.prefs.AppDataStore;

public final class LocalStoreProvider implements l.a.a_2 {
    /**
     * Delegates to the shared module, so each call yields a new AppDataStore.
     */
    public static AppDataStore get(Context context) {
        AppDataStore localStore = ProvidersModule.INSTANCE.provideLocalStore(context);
        i.b.c.c(localStore);
        return (AppDataStore) localStore;
    }
}
