/*
 * Wraps the given Gson in a GsonHolder through the shared ProvidersModule instance, and rejects a
 * null result with Dagger's check.
 */
package app.di.providers;

import com.google.gson.Gson;

import app.video.details.GsonHolder;

import dagger.internal.Preconditions;

public final class JsonCacheProvider {
    public static GsonHolder get(Gson gson) {
        GsonHolder holder = ProvidersModule.INSTANCE.provideJsonCache(gson);
        Preconditions.checkNotNullFromProvides(holder);
        return (GsonHolder) holder;
    }
}
