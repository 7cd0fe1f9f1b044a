/*
 * Brings up notification forwarding in a Robolectric test and captures what would go to a paired
 * device. start enables the listener in secure settings, runs init and waits for its callback,
 * connects a built service by hand, subscribes DEVICE, and clears whatever arrived during setup.
 * Tests then install apps, post notifications, and wait for the n-th source event or attributes
 * answer; stop clears the statically held cache afterwards. The two capture lists are filled from
 * library callbacks while the test thread polls them.
 */
package com.garmin.android.gncs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.persistence.CacheManager;
import com.garmin.android.gncs.settings.SmartNotificationsConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ancs.ANCSMessageManager;
import ancs.AncsListener;
import ancs.NotificationSource;

/**
 * Test rig (not a test): starts notification forwarding as the app does (GNCSListenerService.init,
 * then Android connecting the listener) and subscribes a device whose ANCS traffic it records.
 */
public final class GncsRig {
    /**
     * The device name every subscription in the rig uses.
     */
    public static final String DEVICE = "device-1";

    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Payloads from onPayload land in sources and messages from onMessage in answers;
     * copy-on-write lists let callbacks append while the test thread reads sizes.
     */
    public final List<byte[]> sources = new CopyOnWriteArrayList<>();
    public final List<byte[]> answers = new CopyOnWriteArrayList<>();
    /**
     * Both are set by start and stay null until it runs.
     */
    public GNCSListenerService service;
    public ANCSMessageManager manager;

    /** An installed app with a launcher activity, whose notifications may be forwarded. */
    public void install(String packageName) {
        // The app's launcher activity is named after the package plus ".Main".
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        // The activity is registered with a MAIN action and LAUNCHER category filter, so package
        // manager queries for launcher activities find this app.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    public GncsRig start() throws Exception {
        // Names this service's flattened component as an enabled notification listener, written
        // before init runs.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, GNCSListenerService.class).flattenToString());
        // The latch callback is registered before init so a callback fired during init is not
        // missed.
        CountDownLatch initialized = new CountDownLatch(1);
        GNCSListenerService.registerInitializationUpdateCallback(initialized::countDown);
        GNCSListenerService.init(new GNCSListenerServiceConfig.GNCSListenerServiceConfigBuilder().context(app)
                .appCallback(new IGNCSAppCallback() {
                    public void userBlocksNotificationAccessRequests() {}
                    public boolean allowLibraryAskForNotificationAccess() { return true; }
                }).smartNotificationsSupported(true));
        // Waits up to 20 seconds for the library to report it has initialized, failing with this
        // message otherwise.
        assertTrue("settings initialized", initialized.await(20, TimeUnit.SECONDS));
        // Dismiss and block actions are turned off so they are not added to forwarded
        // notifications.
        SmartNotificationsConfig.getInstance().setAddDismissAppAction(false);
        SmartNotificationsConfig.getInstance().setAddBlockAppAction(false);

        // Robolectric builds and creates the service; onListenerConnected is then called directly,
        // standing in for Android connecting the listener.
        service = Robolectric.buildService(GNCSListenerService.class).create().get();
        service.onListenerConnected();
        idle(500);

        // The message manager is taken from the same injector the library uses.
        manager = Injector.get(ANCSMessageManager.class);
        // Subscribes DEVICE with an empty list, routing attribute answers and source payloads into
        // the two capture lists.
        manager.subscribe(DEVICE, java.util.Collections.emptyList(), new AncsListener() {
            public void onMessage(byte[] message, String deviceName) { answers.add(message); }
            public void onPayload(byte[] payload, String deviceName) { sources.add(payload); }
        });
        // Traffic produced while starting and subscribing is dropped, so the first entry a test
        // awaits is the first caused by its own posts.
        idle(300);
        sources.clear();
        answers.clear();
        return this;
    }

    /** Leaves no cached notification and no turned-off app behind for the next test (the library keeps them statically). */
    public void stop() {
        // Guards a stop after a start that never built the service.
        if (service != null) {
            service.onListenerDisconnected();
        }
        // Removes every cached notification one by one, since the cache outlives a single test.
        for (GNCSNotificationInfo info : CacheManager.INSTANCE.getNotifications()) {
            CacheManager.INSTANCE.removeNotification(info);
        }
    }

    public StatusBarNotification post(String packageName, int id, Notification notification) {
        // Built with uid 10001, tag null, and the current time as post time, under this process's
        // user.
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, id, null, 10001, 0, 0,
                notification, Process.myUserHandle(), System.currentTimeMillis());
        // The notification is added to the shadow's active list before onNotificationPosted, so
        // the service can also find it among active notifications.
        shadowOf(service).addActiveNotification(sbn);
        service.onNotificationPosted(sbn);
        return sbn;
    }

    /** Lets the main looper and the library's worker thread run for about this long, the clock moving with them. */
    public static void idle(long millis) throws InterruptedException {
        // Works in 20 ms steps, so the time is rounded up: idle(500) makes 25 steps, idle(30)
        // makes 2 steps (40 ms), and idle(0) does nothing.
        for (long waited = 0; waited < millis; waited += 20) {
            // Each step moves the main looper's clock and runs its due tasks, then sleeps the same
            // real time so the worker thread can run too.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** The n-th (1-based) notification source event sent to the device. */
    public NotificationSource awaitSource(int n) throws Exception {
        // Wraps the n-th captured source payload in NotificationSource for reading.
        return new NotificationSource(await(sources, n));
    }

    /** The n-th (1-based) attributes answer sent to the device. */
    public byte[] awaitAnswer(int n) throws Exception {
        return await(answers, n);
    }

    private static byte[] await(List<byte[]> list, int n) throws Exception {
        // Polls in 100 ms idles for at most 150 rounds, about 15 seconds, stopping as soon as n
        // entries exist.
        for (int i = 0; i < 150 && list.size() < n; i++) {
            idle(100);
        }
        // Fails with the count wanted and the count received.
        assertTrue("waited for " + n + " got " + list.size(), list.size() >= n);
        // n is 1-based, so the entry sits at index n - 1.
        return list.get(n - 1);
    }
}
