/*
 * Checks the two outcomes of AppLaunchManager, using a real ExternalAppLauncher over Robolectric's
 * package manager. When a launcher activity is registered for the sibling package, its component
 * is started. When nothing is installed, a VIEW intent for the store's web listing is started
 * instead. The plain Application config keeps the app's own startup out of these tests.
 */
package com.garmin.android.apps.gecko.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.external.ExternalAppLauncher;

/**
 * The onboarding redirection screen and the dashboard open a sibling app: the app itself when it
 * is installed, else its store listing (the web one when no store app is there).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppLaunchManagerTest {
    private static final String DEZL = "com.garmin.android.driveapp.dezl";

    @Test
    public void anInstalledAppIsOpened() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName launcher = new ComponentName(DEZL, DEZL + ".Main");
        // Registering the activity alone is not enough: the MAIN and LAUNCHER filter added below
        // makes it the package's launcher entry.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        new AppLaunchManager(new ExternalAppLauncher(app)).onDezlOpened();

        Intent started = shadowOf(app).getNextStartedActivity();
        // The started intent names exactly the registered launcher component.
        assertEquals(launcher, started.getComponent());
    }

    @Test
    public void aMissingAppOpensItsStoreListing() {
        Application app = RuntimeEnvironment.getApplication();

        // Neither the tread package nor a store app is registered here, so the web listing URL is
        // started.
        new AppLaunchManager(new ExternalAppLauncher(app)).launchTreadApp();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.garmin.android.driveapp.tread", started.getDataString());
    }
}
