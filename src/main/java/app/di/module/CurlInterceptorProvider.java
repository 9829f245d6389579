/*
 * Static factory that gets the curl interceptor from the shared NetworkModule and throws at once
 * if the module returns null.
 */
package app.di.module;

import androidx.annotation.NonNull;

import app.network.api.CurlInterceptor;

import dagger.internal.Preconditions;

public final class CurlInterceptorProvider {

    @NonNull
    public static CurlInterceptor provide() {
        CurlInterceptor instance = NetworkModule.instance.provideCurlInterceptor();
        Preconditions.checkNotNullFromProvides(instance);
        return instance;
    }
}
