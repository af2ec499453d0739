package com.zentatix.kemiproperty;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;
import java.nio.file.Paths;

import propertyserver.PropertyServer;

/**
 * Robolectric runner that starts the server stand-in once, in-process on a free port, points the
 * app at it through the "app.server" setting, and resets its state before each test. The server
 * classes are shared with the sandbox, so tests reach the same instance through {@link #SERVER}.
 * Each test also starts with no Glide instance.
 */
public class AppTestRunner extends RobolectricTestRunner {

    /**
     * Port 0 asks the system for any free port; the port actually used is read back through
     * port().
     */
    public static final PropertyServer SERVER = PropertyServer.start(0, Paths.get("stubs/server/seed.json"));

    static {
        System.setProperty("app.server", "http://127.0.0.1:" + SERVER.port());
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Without these exclusions the sandbox would load its own copy of these classes, and tests
        // would see a second SERVER that was never started.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("propertyserver")
                .doNotAcquireClass(AppTestRunner.class)
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // Reset before the sandbox is set up, so the app never sees the previous test's data.
        SERVER.reset();
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // Glide is a singleton that outlives the test; a load still running when the looper was reset
        // would hold its key forever, so every test starts with a new Glide.
        Method tearDown = sandbox.getRobolectricClassLoader().loadClass("com.bumptech.glide.Glide")
                .getDeclaredMethod("tearDown");
        // tearDown is not public and must come from the sandbox's class loader, the Glide the app
        // uses, hence the reflection there.
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }
}
