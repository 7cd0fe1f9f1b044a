/*
 * Robolectric tests of notification forwarding. A GncsRig installs two packages and starts the
 * service, and each test posts notifications through it and reads back the NotificationSource
 * payloads it collects in rig.sources. awaitSource is given the number of payloads expected so
 * far. GNCSSettings and CacheManager.INSTANCE are singletons shared by the service and the tests,
 * so a setting saved in a test is seen by the service. The last test checks the type mapping
 * directly, without posting anything.
 */
package com.garmin.android.gncs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.app.Notification;
import android.service.notification.StatusBarNotification;

import com.garmin.android.gncs.persistence.CacheManager;
import com.garmin.android.gncs.settings.GNCSSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ancs.AncsCodec;
import ancs.NotificationSource;
import stubs.notify.RankingShadow;

/** Job: a posted notification is forwarded to the device, a removed one withdrawn, a turned-off app's not sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = RankingShadow.class)
public class NotificationForwardingTest {
    /**
     * Package of an app left on.
     */
    private static final String CHAT = "com.example.chat";
    /**
     * Package of the app that notificationOfAnAppTurnedOffIsNotForwarded turns off.
     */
    private static final String QUIET = "com.example.quiet";
    /**
     * JUnit makes a new test instance for each test, so each test gets its own rig, started in
     * setUp and stopped in tearDown.
     */
    private final GncsRig rig = new GncsRig();

    @Before
    public void setUp() throws Exception {
        rig.install(CHAT);
        rig.install(QUIET);
        rig.start();
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    /**
     * Builds a notification on channel "chan" with a title and text; a small icon is set as well.
     */
    private Notification message(String title, String text) {
        return new Notification.Builder(rig.app, "chan").setContentTitle(title).setContentText(text)
                .setSmallIcon(android.R.drawable.ic_dialog_info).build();
    }

    @Test
    public void postedNotificationIsQueuedForTheDeviceAndWithdrawnWhenRemoved() throws Exception {
        StatusBarNotification sbn = rig.post(CHAT, 1, message("Alice", "Hi there"));

        // The first payload is the add, with category OTHER for this plain message.
        NotificationSource added = rig.awaitSource(1);
        assertEquals(AncsCodec.EventId.NOTIFICATION_ADDED, added.type);
        assertEquals(AncsCodec.CategoryId.OTHER, added.category);

        rig.service.onNotificationRemoved(sbn);
        NotificationSource removed = rig.awaitSource(2);
        assertEquals(AncsCodec.EventId.NOTIFICATION_REMOVED, removed.type);
        // The removal carries the same cacheId as the add, which links it to the notification that
        // was added.
        assertEquals(added.cacheId, removed.cacheId);
    }

    @Test
    public void subTitleOfAnUntitledNotificationBecomesItsTitle() throws Exception {
        // The notification has sub text but no content title, and the cached entry's title takes
        // the sub text.
        rig.post(CHAT, 4, new Notification.Builder(rig.app, "chan").setSubText("Team chat").setContentText("Hi there")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build());
        rig.awaitSource(1);
        assertEquals("Team chat", CacheManager.INSTANCE.getNotifications().get(0).title);
    }

    @Test
    public void notificationOfAnAppTurnedOffIsNotForwarded() throws Exception {
        // Saving QUIET with false turns it off. The idle lets the save complete, and the check
        // confirms it before anything is posted.
        GNCSSettings.getInstance().save(new GNCSApplicationInfo(QUIET, false));
        GncsRig.idle(500);
        assertFalse(GNCSSettings.getInstance().isPackageEnabled(QUIET));

        rig.post(QUIET, 2, message("Bob", "Are you coming?"));
        // A notification that is not sent gives nothing to wait for, so the test waits a fixed two
        // seconds and then checks that no ADDED event arrived.
        GncsRig.idle(2000);
        for (byte[] payload : rig.sources) {
            assertNotEquals(AncsCodec.EventId.NOTIFICATION_ADDED, new NotificationSource(payload).type);
        }
        // an app left on is still forwarded
        rig.post(CHAT, 3, message("Carol", "Lunch?"));
        // Waiting for one more payload than has already been collected shows that forwarding from
        // CHAT still works after the settings change.
        assertEquals(AncsCodec.EventId.NOTIFICATION_ADDED, rig.awaitSource(rig.sources.size() + 1).type);
    }

    @Test
    public void notificationTypeFollowsThePackageMapThenTheSystemCategory() {
        GNCSSettings settings = GNCSSettings.getInstance();
        // a package the map names keeps its type whatever category the notification carries
        assertEquals(GNCSNotificationInfo.NotificationType.SMS,
                settings.getNotificationTypeForPackage(rig.app, "com.google.android.apps.messaging", "email", null));
        // For a package the map does not name, the category string picks the type: email, social,
        // event and msg map to their types, and alarm or null fall back to OTHER.
        assertEquals(GNCSNotificationInfo.NotificationType.EMAIL, settings.getNotificationTypeForPackage(rig.app, CHAT, "email", null));
        assertEquals(GNCSNotificationInfo.NotificationType.SOCIAL, settings.getNotificationTypeForPackage(rig.app, CHAT, "social", null));
        assertEquals(GNCSNotificationInfo.NotificationType.SCHEDULE, settings.getNotificationTypeForPackage(rig.app, CHAT, "event", null));
        assertEquals(GNCSNotificationInfo.NotificationType.SMS, settings.getNotificationTypeForPackage(rig.app, CHAT, "msg", null));
        assertEquals(GNCSNotificationInfo.NotificationType.OTHER, settings.getNotificationTypeForPackage(rig.app, CHAT, "alarm", null));
        assertEquals(GNCSNotificationInfo.NotificationType.OTHER, settings.getNotificationTypeForPackage(rig.app, CHAT, null, null));
    }
}
