/*
 * Builds the objects that the provider classes hand out, creating a new instance on every call
 * rather than caching one, so two calls give two distinct objects. Each non-null parameter is
 * checked first, so a null argument throws before any construction.
 */
package app.di.providers;

import android.content.Context;

import com.google.gson.Gson;

import app.video.details.GsonHolder;
import app.video.details.ToastHelper;
import app.data.prefs.AppDataStore;
import offline.database.OfflineDatabaseManager;
import kotlin.jvm.internal.Intrinsics;

public final class ProvidersModule {
    /**
     * Single shared instance that the provider classes call into; the module keeps no state of its
     * own.
     */
    public static final ProvidersModule INSTANCE = new ProvidersModule();

    public final AppDataStore provideLocalStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new AppDataStore(context);
    }

    public final OfflineDatabaseManager provideEventTracker() {
        return new OfflineDatabaseManager();
    }

    public final GsonHolder provideJsonCache(Gson gson) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        return new GsonHolder(gson);
    }

    public final ToastHelper provideSettingsStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ToastHelper(context);
    }
}
