/*
 * Checks that BugReporterLauncher.launchBugReporter starts BugReporterActivity, passing the
 * description and the submit flag as extras; Robolectric's shadow application records the started
 * intent for inspection.
 */
package app.bugreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garmin.android.apps.gecko.bugreporter.BugReporterActivity;
import com.garmin.android.lib.base.ApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The engine asks for the bug reporter (e.g. from a shake) and the bug reporter screen opens prefilled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BugReporterLauncherTest {

    @Test
    public void opensBugReporterScreenWithPrefilledDescription() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher starts the activity through ApplicationContext, so that must hold the
        // application first.
        ApplicationContext.setContext(app);

        new BugReporterLauncher().launchBugReporter("Camera lost Wi-Fi", true);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(BugReporterActivity.class.getName(), intent.getComponent().getClassName());
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("Camera lost Wi-Fi", intent.getStringExtra("PrefillDescription"));
        // The default is false, so true here shows that the extra was set.
        assertTrue(intent.getBooleanExtra("SubmitImmediately", false));
    }
}
