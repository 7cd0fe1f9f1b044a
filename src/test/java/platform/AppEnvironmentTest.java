/*
 * Checks that the suppression flag follows the system setting "firebase.test.lab": false in a
 * fresh Robolectric environment, and true once that setting holds "true".
 */
package platform;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's "what's new" notification after an update is left out on a test lab device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppEnvironmentTest {

    @Test
    public void notificationsAreSuppressedOnlyOnATestLabDevice() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing has written the setting yet in this test's environment, so suppression is off.
        assertFalse(AppEnvironment.shouldSuppressNotifications(context));

        Settings.System.putString(context.getContentResolver(), "firebase.test.lab", "true");

        assertTrue(AppEnvironment.shouldSuppressNotifications(context));
    }
}
