package app.di.module;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import l.a.a_2;

public final class GsonProvider implements a_2 {

    @NonNull
    public static Gson provide() {
        // Returns a new Gson on each call, separate from the converter inside the Retrofit
        // instances.
        Gson instance = NetworkModule.instance.provideGson();
        i.b.c.c(instance);
        return instance;
    }
}
