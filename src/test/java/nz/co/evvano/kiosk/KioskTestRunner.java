package nz.co.evvano.kiosk;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import stubserver.AndroidKeyStoreProvider;
import stubserver.StubServer;

/**
 * Robolectric with the host side in place before the app starts: the stand-in key store is
 * installed and the stand-in server runs from its seed, so KioskApplication can build its graph as on a device;
 * then the manifest's content providers are created, as at a device's process start.
 */
public class KioskTestRunner extends RobolectricTestRunner {
    public KioskTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        sandbox.bootstrappedClass(AndroidKeyStoreProvider.class).getMethod("install").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // after Robolectric's set-up, so the server's TLS comes from the same providers as the app's
        Object server = sandbox.bootstrappedClass(StubServer.class).getMethod("startOnce").invoke(null);
        // every test starts from the seed, with no failure or flag a test before it asked for
        server.getClass().getMethod("reset").invoke(server);
        driver(bootstrappedMethod).getMethod("startProviders").invoke(null);
    }

    private static Class<?> driver(Method bootstrappedMethod) throws ClassNotFoundException {
        return Class.forName(AppDriver.class.getName(), true, bootstrappedMethod.getDeclaringClass().getClassLoader());
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            driver(bootstrappedMethod).getMethod("closeAll").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }
}
