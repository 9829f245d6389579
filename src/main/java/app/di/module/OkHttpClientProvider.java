package app.di.module;

import androidx.annotation.NonNull;

import app.network.api.CurlInterceptor;
import app.network.api.HeaderInterceptor;

import l.a.a_2;

import p.c0;

public final class OkHttpClientProvider implements a_2 {

    @NonNull
    public static c0 provide(p.n0.a_2 interceptor, CurlInterceptor curlInterceptor, h.o.a.a_2 okHttpProfilerInterceptor, HeaderInterceptor headerInterceptor) {
        // Builds a new client on every call. The caller supplies all four interceptors, and
        // NetworkModule fixes their order.
        c0 client = NetworkModule.instance.provideOkHttpClient(interceptor, curlInterceptor, okHttpProfilerInterceptor, headerInterceptor);
        i.b.c.c(client);
        return client;
    }
}
