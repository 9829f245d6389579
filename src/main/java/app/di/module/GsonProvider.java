/*
 * Returns the new default Gson that NetworkModule creates on each call, rejecting null through
 * Dagger's provides check.
 */
package app.di.module;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

public final class GsonProvider {

    @NonNull
    public static Gson provide() {
        Gson instance = NetworkModule.instance.provideGson();
        Preconditions.checkNotNullFromProvides(instance);
        return instance;
    }
}
