package app.di.module;

import androidx.annotation.NonNull;

import app.network.api.CurlInterceptor;

import l.a.a_2;

public final class CurlInterceptorProvider implements a_2 {

    @NonNull
    public static CurlInterceptor provide() {
        // Each call creates a new CurlInterceptor; nothing is cached here.
        CurlInterceptor instance = NetworkModule.instance.provideCurlInterceptor();
        i.b.c.c(instance);
        return instance;
    }
}
