package com.veltevia.ottandroidbuildvariant;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs each test in a sandbox of its own, as a device starts each run of the app in a new process: the
 * app's static state (sessions, singletons, flags) starts empty in every test instead of carrying over.
 * A class loader configuration that differs by one name is what makes Robolectric build a new sandbox.
 */
public class NewProcessRunner extends RobolectricTestRunner {

    private static int processes;

    public NewProcessRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("process" + (++processes))
                .build();
    }
}
