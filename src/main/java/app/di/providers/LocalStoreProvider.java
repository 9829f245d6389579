/*
 * Creates an AppDataStore for the given Context through the shared ProvidersModule instance, and
 * throws through Dagger's check if null comes back.
 */
package app.di.providers;

import android.content.Context;

import app.data.prefs.AppDataStore;

import dagger.internal.Preconditions;

public final class LocalStoreProvider {
    public static AppDataStore get(Context context) {
        AppDataStore localStore = ProvidersModule.INSTANCE.provideLocalStore(context);
        Preconditions.checkNotNullFromProvides(localStore);
        return (AppDataStore) localStore;
    }
}
