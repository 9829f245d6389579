/*
 * Builds the HTTP stack by hand: interceptors, an OkHttpClient that chains them, and a Retrofit
 * for each backend that turns the service interfaces into implementations. The provider classes
 * call the shared instance, feeding interceptors into provideOkHttpClient and that client into the
 * service factories. Nothing is cached, so each call builds new objects.
 */
package app.di.module;

import androidx.annotation.NonNull;

import com.veltevia.mirevio.view.network.ApiServiceLegacy;
import com.veltevia.mirevio.view.network.ApiServiceSaas;
import com.google.gson.Gson;
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import app.network.api.CurlInterceptor;
import app.network.api.HeaderInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {
    public static final NetworkModule instance = new NetworkModule();

    @NonNull
    public final String getBaseUrl(@NonNull ApiEndpoint2 endpointType) {
        String baseUrl;
        // LEGACY and any other constant use the legacy URL; a null endpointType makes the switch
        // throw NullPointerException.
        switch (endpointType) {
            case SAAS:
                baseUrl = app.network.ApiFactory.resolveUrl("https://api.service.example/");
                break;
            case LEGACY:
            default:
                baseUrl = app.network.ApiFactory.resolveUrl("https://legacy-api.service.example/api/");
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
        // Curl output goes to logDebug, which discards it.
        return new CurlInterceptor(NetworkModule::logDebug);
    }

    @NonNull
    public final HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(NetworkModule::logInfo);
        // BODY is OkHttp's most verbose level, logging headers and bodies, but the lines go to the
        // no-op logInfo.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        interceptor.setLevel(level);
        return interceptor;
    }

    @NonNull
    public final OkHttpProfilerInterceptor provideProfilerInterceptor() {
        return new OkHttpProfilerInterceptor();
    }

    @NonNull
    public final OkHttpClient provideOkHttpClient(
            @NonNull HttpLoggingInterceptor interceptor,
            @NonNull CurlInterceptor curlInterceptor,
            @NonNull OkHttpProfilerInterceptor okHttpProfilerInterceptor,
            @NonNull HeaderInterceptor headerInterceptor) {
        // Application interceptors run in the order they are added. Logging therefore sees each
        // request before HeaderInterceptor adds auth headers, then come headers, then curl, then
        // the profiler just before the network.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.addInterceptor(interceptor);
        okHttpClientBuilder.addInterceptor(headerInterceptor);
        okHttpClientBuilder.addInterceptor(curlInterceptor);
        // The 25-second limit covers the whole call, including redirects and reading the body;
        // where it sits among the addInterceptor calls does not change interceptor order.
        okHttpClientBuilder.callTimeout(25L, TimeUnit.SECONDS);
        okHttpClientBuilder.addInterceptor(okHttpProfilerInterceptor);
        return okHttpClientBuilder.build();
    }

    @NonNull
    public final Retrofit createLegacyRetrofit(@NonNull OkHttpClient client) {
        // Retrofit rejects a base URL without a trailing slash, so the resolved URL must keep the
        // slash that ends these literals. GsonConverterFactory.create() makes its own default
        // Gson, not the one from provideGson.
        Retrofit retrofit = (new Retrofit.Builder())
                .baseUrl(this.getBaseUrl(ApiEndpoint2.LEGACY))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit;
    }

    @NonNull
    public final Retrofit createSaasRetrofit(@NonNull OkHttpClient client) {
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
    public final ApiServiceLegacy provideLegacyApiService(@NonNull OkHttpClient client) {
        // Builds a new Retrofit each time, so every call yields a separate service over the same
        // client.
        return createLegacyRetrofit(client).create(ApiServiceLegacy.class);
    }

    @NonNull
    public final ApiServiceSaas provideSaasApiService(@NonNull OkHttpClient client) {
        return createSaasRetrofit(client).create(ApiServiceSaas.class);
    }

    // Log output is discarded.
    public static void logDebug(String msg) {
    }

    // Log output is discarded.
    public static void logInfo(String msg) {
    }
}
