package com.valtalia.seizetreasure.testing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * RobolectricTestRunner for every app test and the start command. Two kinds of classes stay out of
 * the sandbox class loaders and are loaded once by the application class loader:
 * - the SDK's JNI class WLHHelper: a JVM binds libwlh.so to ONE class loader, so with a second
 *   sandbox (another @GraphicsMode, @Config(sdk), ...) System.loadLibrary("wlh") would fail with
 *   "UnsatisfiedLinkError: ... already loaded in another classloader";
 * - the replacement server (stubs/server): one instance, one state and one set of counters per JVM.
 * Both use only JDK classes (and Gson), so they do not need the sandbox.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder b =
                new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        b.doNotAcquireClass("com.vellalio.wlhsdkself.wlhsdk.utils.WLHHelper");
        b.doNotAcquirePackage("com.valtalia.seizetreasure.devserver.");
        return b.build();
    }
}
