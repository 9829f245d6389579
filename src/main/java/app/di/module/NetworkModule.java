package app.di.module;

import androidx.annotation.NonNull;

import com.veltevia.mirevio.view.network.ApiServiceLegacy;
import com.veltevia.mirevio.view.network.ApiServiceSaas;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import app.network.api.CurlInterceptor;
import app.network.api.HeaderInterceptor;

import p.c0;
import p.n0.a_2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {
    public static final NetworkModule instance = new NetworkModule();

    @NonNull
    public final String getBaseUrl(@NonNull ApiEndpoint2 endpointType) {
        String baseUrl;
        // A null endpointType throws NullPointerException here; any unlisted constant falls
        // through to the legacy URL.
        switch (endpointType) {
            case SAAS:
                // Both base URLs end in "/", which Retrofit requires of a base URL with a path.
                baseUrl = "https://api.service.example/";
                break;
            case LEGACY:
            default:
                baseUrl = "https://legacy-api.service.example/api/";
                break;
        }
        // The built message is not used.
        Intrinsics.stringPlus("getBaseUrl: ", baseUrl);
        return baseUrl;
    }

    @NonNull
    public final HeaderInterceptor provideHeaderInterceptor() {
        return new HeaderInterceptor();
    }

    @NonNull
    public final CurlInterceptor provideCurlInterceptor() {
        return new CurlInterceptor(NetworkModule::logDebug);
    }

    @NonNull
    public final a_2 provideLoggingInterceptor() {
        a_2 interceptor = new a_2(NetworkModule::logInfo);
        a_2.a_3 level = a_2.a_3.BODY;
        interceptor.c(level);
        return interceptor;
    }

    @NonNull
    public final h.o.a.a_2 provideProfilerInterceptor() {
        return new h.o.a.a_2();
    }

    @NonNull
    public final c0 provideOkHttpClient(
            @NonNull a_2 interceptor,
            @NonNull CurlInterceptor curlInterceptor,
            @NonNull h.o.a.a_2 okHttpProfilerInterceptor,
            @NonNull HeaderInterceptor headerInterceptor) {
        c0.a_2 okHttpClientBuilder = new c0.a_2();
        // Interceptors are registered in call order: logging, header, curl, then profiler.
        okHttpClientBuilder.a(interceptor);
        okHttpClientBuilder.a(headerInterceptor);
        okHttpClientBuilder.a(curlInterceptor);
        // The value is in seconds: 25L with TimeUnit.SECONDS is 25000 ms.
        okHttpClientBuilder.e(25L, TimeUnit.SECONDS);
        okHttpClientBuilder.a(okHttpProfilerInterceptor);
        return okHttpClientBuilder.c();
    }

    @NonNull
    public final Retrofit createLegacyRetrofit(@NonNull c0 client) {
        // A new Retrofit is built on every call. GsonConverterFactory.create() makes its own Gson,
        // separate from provideGson.
        Retrofit retrofit = (new Retrofit.Builder())
                .baseUrl(this.getBaseUrl(ApiEndpoint2.LEGACY))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit;
    }

    @NonNull
    public final Retrofit createSaasRetrofit(@NonNull c0 client) {
        Retrofit retrofit = (new Retrofit.Builder())
                .baseUrl(this.getBaseUrl(ApiEndpoint2.SAAS))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit;
    }

    @NonNull
    public final Gson provideGson() {
        return new Gson();
    }

    @NonNull
    public final ApiServiceLegacy provideLegacyApiService(@NonNull c0 client) {
        // Each call builds a new Retrofit and service proxy on the given client.
        return createLegacyRetrofit(client).create(ApiServiceLegacy.class);
    }

    @NonNull
    public final ApiServiceSaas provideSaasApiService(@NonNull c0 client) {
        return createSaasRetrofit(client).create(ApiServiceSaas.class);
    }

    // Log output is discarded.
    public static void logDebug(String msg) {
    }

    // Log output is discarded.
    public static void logInfo(String msg) {
    }
}
