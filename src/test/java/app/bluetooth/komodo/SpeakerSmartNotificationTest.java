/*
 * Drives the smart-notification path through the real application object. GNCSListenerService is
 * created and connected, and the test waits until the manager from
 * SmartNotificationManagerIntf.getSingleton records a registerControlPointListener call. It then
 * calls the registered request listener as the speaker would and waits for notifyAppDataSource.
 * Finally it turns on message notifications, posts a message and waits for
 * notifyNotificationSource. Work runs on the main looper and on other threads, so every wait
 * advances the looper clock and sleeps in small steps, with a cap on attempts.
 */
package app.bluetooth.komodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import com.garmin.android.apps.app.smartnotif.SmartNotificationAppAttributesRequest;
import com.garmin.android.apps.app.smartnotif.SmartNotificationAppAttributesResponse;
import com.garmin.android.apps.app.smartnotif.SmartNotificationRequestListener;
import com.garmin.android.apps.app.smartnotif.SmartNotificationManagerIntf;
import com.garmin.android.apps.gecko.main.GeckoApplication;
import com.garmin.android.gncs.GNCSListenerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.engine.Engine;
import stubs.engine.EngineObject;
import stubs.notify.RankingShadow;
import stubs.screens.RunningApp;

/**
 * Smart notifications through the speaker, as the application joins them at its start: the
 * speaker's requests, relayed by the engine's smart-notification manager, reach the phone's
 * notification service and its answers go back to the engine for the speaker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RankingShadow.class)
public class SpeakerSmartNotificationTest {
    private static final String CHAT = "com.example.chat";

    @After
    public void forget() {
        RunningApp.forget();
    }

    /**
     * Each step runs main-looper tasks due within the next 20 ms and sleeps 20 ms so other threads
     * can progress; idle(50) takes steps at 0, 20 and 40, about 60 ms in all.
     */
    private static void idle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 20) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void theSpeakersRequestReachesThePhoneAndItsAnswerTheEngine() throws Exception {
        GeckoApplication app = (GeckoApplication) RuntimeEnvironment.getApplication();
        ComponentName launcher = new ComponentName(CHAT, CHAT + ".Main");
        // Registers a launcher activity for CHAT, so the package manager reports it as an app with
        // a launcher entry.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);

        // The application set smart notifications up as it started; with notification access
        // granted, Android connects its listener service.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, GNCSListenerService.class).flattenToString());
        // Robolectric builds and creates the service, and onListenerConnected is then called by
        // hand as Android would once it is bound.
        GNCSListenerService service = Robolectric.buildService(GNCSListenerService.class).create().get();
        service.onListenerConnected();
        EngineObject manager = Engine.of(SmartNotificationManagerIntf.getSingleton());
        // Up to 250 steps of 20 ms, about 5 s.
        for (int i = 0; i < 250 && !manager.callNames().contains("registerControlPointListener"); i++) {
            idle(20);
        }
        assertTrue(manager.callNames().contains("registerControlPointListener"));

        // The speaker asks, through the engine, for the name of the app a notification came from:
        // the phone's answer goes back to the engine for the speaker.
        SmartNotificationRequestListener speaker = (SmartNotificationRequestListener) manager.kept("registerControlPointListener");
        // The request names CHAT and asks for attribute 0.
        speaker.onAppAttributesRequestReceived(new SmartNotificationAppAttributesRequest(CHAT, new ArrayList<>(Arrays.asList(0))));
        // Up to 100 calls of idle(50), about 6 s.
        for (int i = 0; i < 100 && !manager.callNames().contains("notifyAppDataSource"); i++) {
            idle(50);
        }
        // The first recorded notifyAppDataSource call carries the response as its first argument.
        SmartNotificationAppAttributesResponse answer = (SmartNotificationAppAttributesResponse) manager.calls().stream()
                .filter(c -> c.name.equals("notifyAppDataSource")).findFirst().get().args[0];
        assertEquals(CHAT, answer.getAppID());

        // With message notifications turned on in the settings, a message posted on the phone
        // reaches the engine as a notification source for the speaker.
        app.getSmartNotificationSettings().setCategoryEnabled(
                com.garmin.android.apps.gecko.settings.SmartNotificationSettings.NotificationCategory.MESSAGE, true);
        // The arguments are package and op package CHAT, id 7, no tag, uid 10001, pid and score 0,
        // a message-category notification on channel chat, the current user and the post time.
        android.service.notification.StatusBarNotification sbn = new android.service.notification.StatusBarNotification(
                CHAT, CHAT, 7, null, 10001, 0, 0, new android.app.Notification.Builder(app, "chat").setContentTitle("Ann")
                .setContentText("Hi").setCategory(android.app.Notification.CATEGORY_MESSAGE).build(),
                android.os.Process.myUserHandle(), System.currentTimeMillis());
        // Also adds the notification to the shadow's active list, so it is there if the service
        // looks up active notifications.
        shadowOf(service).addActiveNotification(sbn);
        service.onNotificationPosted(sbn);
        for (int i = 0; i < 100 && !manager.callNames().contains("notifyNotificationSource"); i++) {
            idle(50);
        }
        assertTrue(manager.callNames().contains("notifyNotificationSource"));
        // Disconnects the listener that the test connected.
        service.onListenerDisconnected();
    }
}
