/*
 * Adds auth, content and platform headers to each outgoing request, reading AppSettings on every
 * call so that a token set mid-session applies to the next request.
 */
package app.network.api;

import androidx.annotation.NonNull;

import java.io.IOException;

import app.di.module.AppSettings;

import app.featureflags.FeatureFlags;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        // An empty token leaves out Authorization entirely rather than sending a bare "Bearer ".
        if (AppSettings.instance.getBearerToken().length() > 0) {
            builder.addHeader("Authorization", "Bearer ".concat(AppSettings.instance.getBearerToken()));
        }

        builder.addHeader("Content-Type", "application/json");
        // Sent even when empty; addHeader appends, so any Access-Code header already on the
        // request stays alongside this one.
        builder.addHeader("Access-Code", AppSettings.instance.getAccessCode());
        if (FeatureFlags.INSTANCE.isWazTvEnabled() || FeatureFlags.INSTANCE.isMireVioSaasEnabled()) {
            builder.addHeader("platform-id", "".concat(AppSettings.instance.getPlatformId()));
        }

        return chain.proceed(builder.build());
    }
}
