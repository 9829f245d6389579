/*
 * Builds a new PrefsHelper for each Context passed in; a null Context throws before anything is
 * constructed.
 */
package app.di.providers;

import android.content.Context;

import app.session.prefs.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkModule {

    public final PrefsHelper provideHttpClient(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new PrefsHelper(context);
    }
}
