/*
 * Gets a PrefsHelper built from the given Context by the passed NetworkModule, and rejects a null
 * result through Dagger's provides check.
 */
package app.di.providers;

import android.content.Context;

import app.session.prefs.PrefsHelper;

import dagger.internal.Preconditions;

public final class HttpClientProvider {
    public static PrefsHelper get(NetworkModule networkModule, Context context) {
        PrefsHelper helper = networkModule.provideHttpClient(context);
        Preconditions.checkNotNullFromProvides(helper);
        return (PrefsHelper) helper;
    }
}
