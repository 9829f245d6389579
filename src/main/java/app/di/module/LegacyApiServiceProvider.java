/*
 * Builds the legacy Retrofit service over the given client through NetworkModule, which creates a
 * new Retrofit on each call; a null result fails the not-null check.
 */
package app.di.module;

import androidx.annotation.NonNull;

import com.veltevia.mirevio.view.network.ApiServiceLegacy;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class LegacyApiServiceProvider {

    @NonNull
    public static ApiServiceLegacy provide(@NonNull OkHttpClient client) {
        ApiServiceLegacy instance = NetworkModule.instance.provideLegacyApiService(client);
        Preconditions.checkNotNullFromProvides(instance);
        return instance;
    }
}
