/*
 * Runs JUnit tests under Robolectric and changes only class loading and the order of start-up.
 */
package com.app.taoren;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import backend.TestBackend;

/** Robolectric with the backend stand-in started first and shared by every sandbox. */
public class AppRunner extends RobolectricTestRunner {

    static {
        // Reading the port runs TestBackend's static initializer, which starts the server and sets
        // backend.url, before any sandbox is created.
        TestBackend.SERVER.port();
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Classes in the backend package are loaded by the runner's own loader instead of each
        // sandbox's, so static state such as SERVER exists once per JVM.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend")
                .build();
    }
}
