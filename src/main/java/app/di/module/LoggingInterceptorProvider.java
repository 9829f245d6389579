/*
 * Returns NetworkModule's body-level logging interceptor, whose output goes to a no-op logger, and
 * throws if none is produced.
 */
package app.di.module;

import androidx.annotation.NonNull;

import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorProvider {

    @NonNull
    public static HttpLoggingInterceptor provide() {
        HttpLoggingInterceptor instance = NetworkModule.instance.provideLoggingInterceptor();
        Preconditions.checkNotNullFromProvides(instance);
        return instance;
    }
}
