package app.di.module;

import androidx.annotation.NonNull;

import l.a.a_2;

public final class LoggingInterceptorProvider implements a_2 {

    @NonNull
    public static p.n0.a_2 provide() {
        // Each call creates a new logging interceptor, set to body-level logging by NetworkModule.
        p.n0.a_2 instance = NetworkModule.instance.provideLoggingInterceptor();
        i.b.c.c(instance);
        return instance;
    }
}
