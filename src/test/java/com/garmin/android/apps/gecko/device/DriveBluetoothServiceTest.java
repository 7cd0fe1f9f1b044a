/*
 * Drives the Bluetooth foreground service through the starter the same way the system would. Each
 * starter call queues a start intent on the application, and deliver() turns the next queued
 * intent into an onStartCommand on one service instance. The test checks the foreground
 * notification and the number it shows. It also checks that the service stops itself only after
 * both clients have made their logDebug call. The controller and startId carry over between
 * deliveries within one test, so every starter call must be followed by exactly one deliver().
 */
package com.garmin.android.apps.gecko.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

import stubs.start.AppProcess;

/**
 * The Bluetooth foreground service: the starter that the application hands its Bluetooth clients
 * starts it for a client, it runs in the foreground while any client needs it, counts the
 * connected ones in its notification, and stops when the last client has stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class DriveBluetoothServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<DriveBluetoothService> controller;
    /**
     * Gives each onStartCommand a new, increasing start id, as the system does; it starts at 0, so
     * the first delivery uses 1.
     */
    private int startId;

    @After
    public void endTheProcess() throws Exception {
        AppProcess.forget();
    }

    /** Delivers what the starter asked the system for, as the system delivers it. */
    private ShadowService deliver() {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DriveBluetoothService.class.getName(), started.getComponent().getClassName());
        // The first delivery creates the service from its intent, and later deliveries reuse that
        // same instance with the new intent. This way the running service sees every start, as a
        // live started service does. Building a new service each time would reset whatever state
        // it keeps between starts.
        controller = controller == null
                ? Robolectric.buildService(DriveBluetoothService.class, started).create()
                : controller.withIntent(started);
        // Flags 0 mark a plain start, neither a redelivery nor a retry.
        controller.startCommand(0, ++startId);
        return shadowOf(controller.get());
    }

    @Test
    public void theServiceRunsWhileAClientNeedsItAndStopsAfterTheLast() {
        // The application's start binds the messaging service: only what the starter asks for here.
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the starts queued while idling, so getNextStartedService in deliver() returns
        // only the starter's own requests.
        shadowOf(app).clearStartedServices();
        DriveBluetoothServiceStarter starter = new DriveBluetoothServiceStarter(app);

        starter.logInfo("SpeakBluetoothManager");
        ShadowService service = deliver();
        // The first start puts the service in the foreground under notification id 5, which the
        // count check below reads again.
        assertEquals(5, service.getLastForegroundNotificationId());
        assertFalse(service.isStoppedBySelf());

        // The second client makes two calls (logInfo, then logWarning), and each one is delivered
        // as its own start.
        starter.logInfo("GeckoConnectionManager");
        deliver();
        starter.logWarning("GeckoConnectionManager");
        deliver();
        // After these three starts, the notification's number reads 1.
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getNotification(5).number);

        starter.logDebug("SpeakBluetoothManager");
        deliver();
        // One client's logDebug still leaves the other client needing the service, so it keeps
        // running.
        assertFalse(service.isStoppedBySelf());

        starter.logDebug("GeckoConnectionManager");
        deliver();
        // After the last client's logDebug, the service stops itself and also leaves the
        // foreground.
        assertTrue(service.isStoppedBySelf());
        assertTrue(service.isForegroundStopped());
    }
}
