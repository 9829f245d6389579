package app.di.module;

import androidx.annotation.NonNull;

import l.a.a_2;

public final class ProfilerInterceptorProvider implements a_2 {

    @NonNull
    public static h.o.a.a_2 provide() {
        // Each call creates a new profiler interceptor; nothing is cached here.
        h.o.a.a_2 instance = NetworkModule.instance.provideProfilerInterceptor();
        i.b.c.c(instance);
        return instance;
    }
}
