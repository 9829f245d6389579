package app.network.api;

import androidx.annotation.NonNull;

import java.io.IOException;

import app.di.module.AppSettings;

import app.featureflags.FeatureFlags;

import p.e0;
import p.g0;
import p.z;

public final class HeaderInterceptor implements z {
    @NonNull
    @Override
    public g0 intercept(z.a_2 chain) throws IOException {
        e0 original = chain.request();
        e0.a_2 builder = original.i();
        // Authorization is added only when a token is set, so requests before login carry no
        // Authorization header.
        if (AppSettings.instance.getBearerToken().length() > 0) {
            builder.a("Authorization", "Bearer ".concat(AppSettings.instance.getBearerToken()));
        }

        builder.a("Content-Type", "application/json");
        // Access-Code is sent on every request, whatever its current value.
        builder.a("Access-Code", AppSettings.instance.getAccessCode());
        // platform-id is sent only when the TV or SaaS flag is on. Flags are checked on every
        // request.
        if (FeatureFlags.INSTANCE.isTvEnabled() || FeatureFlags.INSTANCE.isSaasEnabled()) {
            builder.a("platform-id", "".concat(AppSettings.instance.getPlatformId()));
        }

        return chain.a(builder.b());
    }
}
