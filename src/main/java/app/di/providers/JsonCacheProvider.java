package app.di.providers;

import com.google.gson.Gson;

import app.video.details.GsonHolder;

public final class JsonCacheProvider implements l.a.a_2 {
    /**
     * Delegates to the shared module. A null gson fails before construction.
     */
    public static GsonHolder get(Gson gson) {
        GsonHolder holder = ProvidersModule.INSTANCE.provideJsonCache(gson);
        i.b.c.c(holder);
        return (GsonHolder) holder;
    }
}
