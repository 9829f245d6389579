/*
 * Creates the SaaS service for the given client through NetworkModule, which builds a new Retrofit
 * with the SaaS base URL each time; a null result throws.
 */
package app.di.module;

import androidx.annotation.NonNull;

import com.veltevia.mirevio.view.network.ApiServiceSaas;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class SaasApiServiceProvider {

    @NonNull
    public static ApiServiceSaas provide(@NonNull OkHttpClient client) {
        ApiServiceSaas instance = NetworkModule.instance.provideSaasApiService(client);
        Preconditions.checkNotNullFromProvides(instance);
        return instance;
    }
}
