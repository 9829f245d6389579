package app.di.providers;

import android.content.Context;

import app.session.prefs.PrefsHelper;

public final class HttpClientProvider implements l.a.a_2 {
    /**
     * Uses the caller's module rather than a singleton, and each call builds a new PrefsHelper.
     */
    public static PrefsHelper get(NetworkModule networkModule, Context context) {
        PrefsHelper helper = networkModule.provideHttpClient(context);
        i.b.c.c(helper);
        return (PrefsHelper) helper;
    }
}
