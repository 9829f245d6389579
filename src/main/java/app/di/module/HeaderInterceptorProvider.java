/*
 * Supplies a new HeaderInterceptor from NetworkModule on every call, throwing if the module
 * returns null, as Dagger provision requires.
 */
package app.di.module;

import androidx.annotation.NonNull;

import app.network.api.HeaderInterceptor;

import dagger.internal.Preconditions;

public final class HeaderInterceptorProvider {

    @NonNull
    public static HeaderInterceptor provide() {
        HeaderInterceptor instance = NetworkModule.instance.provideHeaderInterceptor();
        Preconditions.checkNotNullFromProvides(instance);
        return instance;
    }
}
