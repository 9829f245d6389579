package app.di.module;

import androidx.annotation.NonNull;

import com.veltevia.mirevio.view.network.ApiServiceSaas;

import l.a.a_2;

import p.c0;

public final class SaasApiServiceProvider implements a_2 {

    @NonNull
    public static ApiServiceSaas provide(@NonNull c0 client) {
        // Builds a new Retrofit and service proxy for each call on the given client.
        ApiServiceSaas instance = NetworkModule.instance.provideSaasApiService(client);
        i.b.c.c(instance);
        return instance;
    }
}
