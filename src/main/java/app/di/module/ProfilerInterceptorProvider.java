/*
 * Hands out a new profiler interceptor from NetworkModule on each call, which the client builder
 * adds last among its interceptors; null fails the check.
 */
package app.di.module;

import androidx.annotation.NonNull;

import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor;

import dagger.internal.Preconditions;

public final class ProfilerInterceptorProvider {

    @NonNull
    public static OkHttpProfilerInterceptor provide() {
        OkHttpProfilerInterceptor instance = NetworkModule.instance.provideProfilerInterceptor();
        Preconditions.checkNotNullFromProvides(instance);
        return instance;
    }
}
