/*
 * Obtains a ToastHelper for the given Context from the shared ProvidersModule instance, and throws
 * through Dagger's check if it is null.
 */
package app.di.providers;

import android.content.Context;

import app.video.details.ToastHelper;

import dagger.internal.Preconditions;

public final class SettingsStoreProvider {
    public static ToastHelper get(Context context) {
        ToastHelper helper = ProvidersModule.INSTANCE.provideSettingsStore(context);
        Preconditions.checkNotNullFromProvides(helper);
        return (ToastHelper) helper;
    }
}
