package app.di.module;

import androidx.annotation.NonNull;

import com.veltevia.mirevio.view.network.ApiServiceLegacy;

import l.a.a_2;

import p.c0;

public final class LegacyApiServiceProvider implements a_2 {

    @NonNull
    public static ApiServiceLegacy provide(@NonNull c0 client) {
        // Builds a new Retrofit and service proxy for each call on the given client.
        ApiServiceLegacy instance = NetworkModule.instance.provideLegacyApiService(client);
        i.b.c.c(instance);
        return instance;
    }
}
