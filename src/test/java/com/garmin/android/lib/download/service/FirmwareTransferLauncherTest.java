/*
 * Drives one firmware transfer through FileTransferStatusMonitor, FirmwareTransferLauncher and a
 * FirmwareTransferService built by Robolectric. It checks the START and STOP commands the launcher
 * sends, and how the service reacts to them. The service must be initialized with its notification
 * resources and bound before monitoring starts. Robolectric only queues the commands, so the test
 * reads each one back from the application's started-service queue and hands it to onStartCommand
 * itself.
 */
package com.garmin.android.lib.download.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.download.FileTransferStatusMonitor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A file transfer keeps running in the background: starting to monitor a transfer starts the
 * transfer service in the foreground with its notification; the service stops itself once the
 * last transfer is stopped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FirmwareTransferLauncherTest {

    @Test
    public void monitoredTransferHoldsTheServiceInTheForegroundUntilStopped() {
        Application app = RuntimeEnvironment.getApplication();
        // Goes through the Kotlin companion and runs before the service is created. This way the
        // settings are in place for the foreground notification checked after the first command.
        FirmwareTransferService.Companion.initialize(app, "FIRMWAREUPDATE", Application.class,
                android.R.drawable.stat_sys_download, R.string.app_name, R.string.app_name);
        ServiceController<FirmwareTransferService> controller = Robolectric.buildService(FirmwareTransferService.class).create();
        FirmwareTransferService service = controller.get();
        // Without this registration, the launcher's bindService would not connect to this service
        // instance under Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FirmwareTransferService.class), service.onBind(new Intent()));
        List<String> reported = new ArrayList<>();
        // Collects whatever the launcher reports. The callback is a Kotlin function type, so it
        // must return Unit. This run expects nothing to be reported.
        FirmwareTransferLauncher launcher = new FirmwareTransferLauncher(app, message -> {
            reported.add((String) message);
            return kotlin.Unit.INSTANCE;
        });
        FileTransferStatusMonitor monitor = new FileTransferStatusMonitor(launcher);

        assertNotNull(monitor.startMonitoringStatus("transfer-7"));
        // Runs the work posted to the main thread, so the start command and the binding have
        // happened before the asserts.
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals("transfer-7", started.getStringExtra("CLIENT_ID_KEY"));
        assertEquals(FirmwareTransferService.Command.START, started.getSerializableExtra("COMMAND_KEY"));
        // Checked before the test delivers the start command through onStartCommand below.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertTrue(reported.isEmpty());

        // Start id 1. While a transfer is still monitored, the service must not stop itself.
        service.onStartCommand(started, 0, 1);
        assertFalse(shadowOf(service).isStoppedBySelf());
        assertTrue(monitor.resumeMonitoringStatus("transfer-7"));

        monitor.stopMonitoringStatus("transfer-7");
        ShadowLooper.idleMainLooper();
        // the resume above started it once more; the stop is the last command
        Intent stop = null;
        // Drains the queue and keeps the last intent. If the queue were empty, stop would stay
        // null and the assert below would fail with a NullPointerException.
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
            stop = next;
        }
        assertEquals(FirmwareTransferService.Command.STOP, stop.getSerializableExtra("COMMAND_KEY"));
        // Start id 2 is the latest command. Once it is handled, the service has stopped itself,
        // and resuming the same id reports false.
        service.onStartCommand(stop, 0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(monitor.resumeMonitoringStatus("transfer-7"));
    }
}
