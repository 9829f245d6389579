/*
 * Assembles the OkHttpClient by passing the four interceptors to NetworkModule, which fixes their
 * order as logging, header, curl and profiler, whatever the order of the arguments here. A new
 * client is built on every call, and a null result throws through Dagger's check.
 */
package app.di.module;

import androidx.annotation.NonNull;

import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor;

import app.network.api.CurlInterceptor;
import app.network.api.HeaderInterceptor;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider {

    @NonNull
    public static OkHttpClient provide(HttpLoggingInterceptor interceptor, CurlInterceptor curlInterceptor, OkHttpProfilerInterceptor okHttpProfilerInterceptor, HeaderInterceptor headerInterceptor) {
        OkHttpClient client = NetworkModule.instance.provideOkHttpClient(interceptor, curlInterceptor, okHttpProfilerInterceptor, headerInterceptor);
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }
}
