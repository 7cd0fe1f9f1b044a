/*
 * Sends each broadcast through the application context and idles the main looper, so the
 * manifest's receivers run as the system would run them. Results are read from the engine side:
 * logged() collects the message of every LoggerIntf.log call, and the notification manager shadow
 * holds what the update receiver posted. Teardown resets both the process and the engine answers.
 */
package com.garmin.android.apps.gecko.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garmin.android.apps.app.service.DeviceUtilsIntf;
import com.garmin.android.lib.base.system.LoggerIntf;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.start.AppProcess;

/**
 * The receivers that the system starts, each sent its broadcast as the system sends it: the boot
 * receiver notes the boot, the app-update receiver announces what's new (when a device is
 * onboarded) with a notification that opens the dashboard, and the activity-transitions receiver
 * hands the most probable activity to the app's motion handler.
 */
@RunWith(RobolectricTestRunner.class)
public class AppReceiversTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void endTheProcess() throws Exception {
        AppProcess.forget();
        // The engine's answers set here are not the next test's.
        Engine.reset();
    }

    private static List<String> logged() {
        List<String> lines = new ArrayList<>();
        // args[1] is the message text. The list holds everything logged in this process so far, so
        // the tests check with contains rather than comparing an exact list.
        for (EngineObject.Call call : Engine.staticCalls(LoggerIntf.class, "log")) {
            lines.add((String) call.args[1]);
        }
        return lines;
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // Broadcasts are queued on the main looper; idling runs the receivers before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBootWakesTheApp() {
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertTrue(logged().contains("[BootCompleteReceiver] App woken by boot completed"));
    }

    @Test
    public void anUpdateAnnouncesWhatsNewOnceADeviceIsOnboarded() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // With no onboarded device, an update posts nothing.
        Engine.of(DeviceUtilsIntf.getSingleton()).answer("hasOnboardedDevices", false);
        broadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        // The notification is looked up by tag UPDATE_ID and an id equal to that tag's hashCode.
        // Both must match how the receiver posts it.
        assertNull(shadowOf(notifications).getNotification("UPDATE_ID", "UPDATE_ID".hashCode()));

        Engine.of(DeviceUtilsIntf.getSingleton()).answer("hasOnboardedDevices", true);
        broadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));

        Notification whatsNew = shadowOf(notifications).getNotification("UPDATE_ID", "UPDATE_ID".hashCode());
        assertNotNull(whatsNew);
        assertEquals(app.getString(R.string.dashboard_whats_new_title), whatsNew.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The saved intent behind the content intent shows what a tap starts.
        Intent tap = shadowOf(whatsNew.contentIntent).getSavedIntent();
        assertEquals(UserNotificationActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("SHOWDASHBOARD", tap.getStringExtra("extraAction"));
    }

    @Test
    public void anActivityTransitionReachesTheMotionHandler() {
        // The explicit class targets TransitionsReceiver, and the result is stored under the extra
        // key the receiver reads it from.
        Intent transition = new Intent("com.garmin.android.apps.gecko.main.ACTION_PROCESS_ACTIVITY_TRANSITIONS")
                .setClass(app, TransitionsReceiver.class)
                .putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT",
                        new ActivityRecognitionResult(new DetectedActivity(DetectedActivity.IN_VEHICLE, 92), 1000L, 1000L));

        broadcast(transition);

        // The log line carries both the type constant and the confidence, which shows the handler
        // got exactly this activity.
        assertTrue(logged().contains("[MotionEventHandler] handleActivity type: " + DetectedActivity.IN_VEHICLE + " confidence: 92"));
    }
}
