package app.di.module;

import androidx.annotation.NonNull;

import app.network.api.HeaderInterceptor;

import l.a.a_2;

public final class HeaderInterceptorProvider implements a_2 {

    @NonNull
    public static HeaderInterceptor provide() {
        // Each call returns a new HeaderInterceptor. All instances read the same AppSettings
        // statics.
        HeaderInterceptor instance = NetworkModule.instance.provideHeaderInterceptor();
        i.b.c.c(instance);
        return instance;
    }
}
