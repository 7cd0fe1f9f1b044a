/*
 * Checks category switches and visibility on SmartNotificationSettings. A restart is modelled by
 * building a second instance over the same Application and calling initialize, so only what the
 * first instance stored can make the second agree. Categories are queried by string key, and the
 * key of each NotificationCategory is taken from getKey.
 */
package com.garmin.android.apps.gecko.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garmin.android.apps.gecko.settings.SmartNotificationSettings.NotificationCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Choosing which notification categories reach the device: a switched category stays switched
 * after the app restarts, and hiding social categories hides only that one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmartNotificationSettingsTest {

    @Test
    public void enabledCategoriesSurviveARestart() {
        Application app = RuntimeEnvironment.getApplication();
        SmartNotificationSettings settings = new SmartNotificationSettings(app);
        settings.initialize();
        // On a fresh application the email category starts off, so the true read after the restart
        // can only come from the write below.
        assertFalse(settings.isCategoryEnabled("email"));

        settings.setCategoryEnabled(NotificationCategory.EMAIL, true);
        settings.setCategoryEnabled(NotificationCategory.MESSAGE, true);
        // Two writes to the same category: the last one wins, so MESSAGE must read as off after
        // the restart.
        settings.setCategoryEnabled(NotificationCategory.MESSAGE, false);

        SmartNotificationSettings restarted = new SmartNotificationSettings(app);
        // initialize is called before any query, as on the first instance, so the stored switches
        // are read back.
        restarted.initialize();
        assertTrue(restarted.isCategoryEnabled(NotificationCategory.EMAIL.getKey()));
        assertFalse(restarted.isCategoryEnabled(NotificationCategory.MESSAGE.getKey()));
    }

    @Test
    public void hidingSocialHidesOnlySocial() {
        SmartNotificationSettings settings = new SmartNotificationSettings(RuntimeEnvironment.getApplication());
        settings.initialize();
        assertTrue(settings.isCategoryVisible("social"));

        settings.setHideSocialCategories(true);

        assertFalse(settings.isCategoryVisible("social"));
        assertTrue(settings.isCategoryVisible("email"));
        // A key that names no category reports not visible rather than failing.
        assertFalse(settings.isCategoryVisible("no-such-category"));
    }
}
