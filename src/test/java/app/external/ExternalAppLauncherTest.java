/*
 * Exercises ExternalAppLauncher against Robolectric's package manager. Each test registers, or
 * leaves out, the activities that could handle an intent, then calls one launcher method on the
 * application context and reads the intent it started. What resolves decides the outcome: with no
 * matching package the launcher falls back to a web URL, and with a registered launcher activity
 * or market handler it targets that handler.
 */
package app.external;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The dashboard's "launch Alexa" and the login screen's WebView update go through the app
 * launcher: an installed app opens, a missing one opens its store listing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExternalAppLauncherTest {

    /**
     * The package name, used both in the web store URL and in the installed-app component.
     */
    private static final String ALEXA = "com.amazon.dee.app";

    @Test
    public void alexaThatIsNotInstalledOpensItsStoreListingOnTheWeb() {
        Application app = RuntimeEnvironment.getApplication();

        new ExternalAppLauncher(app).launchAlexaApp();

        // getNextStartedActivity only returns the recorded intent; no activity is created.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + ALEXA), started.getData());
        // The flags must equal NEW_TASK exactly, with no other flag set; Android requires NEW_TASK
        // when an activity is started from a non-activity context such as the application.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }

    @Test
    public void anInstalledAlexaAppIsLaunched() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName main = new ComponentName(ALEXA, ALEXA + ".Main");
        // A MAIN/LAUNCHER filter on a component of the package is what lets a launch intent for
        // that package resolve.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);

        // This test calls launchAlexa, while the first test calls launchAlexaApp.
        new ExternalAppLauncher(app).launchAlexa();

        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void theWebViewPageOpensTheStoreAppWhenOneIsThere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName store = new ComponentName("store.app", "store.app.Details");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        // A VIEW filter for the market scheme with the DEFAULT category, so a market: URI resolves
        // and the launcher uses it instead of a web URL.
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addDataScheme("market");
        market.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, market);

        new ExternalAppLauncher(app).openWebViewPage();

        assertEquals(Uri.parse("market://details?id=com.google.android.webview"), shadowOf(app).getNextStartedActivity().getData());
    }
}
