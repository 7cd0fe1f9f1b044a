/*
 * Test-side helper (Robolectric host), not app code. On a phone the app's process makes its
 * Application once; Robolectric makes a new GeckoApplication for every test in one JVM, and the
 * classes that the Application initialises once per process (they throw on a second initialize)
 * still hold the last test's instance. A test that starts GeckoApplication calls forget() after it.
 */
package stubs.start;

import java.lang.reflect.Field;

public final class AppProcess {
    private AppProcess() {
    }

    /** Forgets what GeckoApplication.onCreate initialised once per process. */
    public static void forget() throws ReflectiveOperationException {
        clear(app.bluetooth.komodo.SpeakBluetoothManager.class, "instance");
        clear(app.audio.MediaNotificationManager.class, "instance");
    }

    private static void clear(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
