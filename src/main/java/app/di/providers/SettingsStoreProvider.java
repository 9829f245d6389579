package app.di.providers;

import android.content.Context;

import app.video.details.ToastHelper;

public final class SettingsStoreProvider implements l.a.a_2 {
    /**
     * Delegates to the shared module, so each call yields a new ToastHelper.
     */
    public static ToastHelper get(Context context) {
        ToastHelper helper = ProvidersModule.INSTANCE.provideSettingsStore(context);
        i.b.c.c(helper);
        return (ToastHelper) helper;
    }
}
