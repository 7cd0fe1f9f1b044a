/*
 * Opens EnableSystemAccessActivity with the Bluetooth adapter switched off and walks its path. It
 * requests permissions, asks again on continue, then shows a dialog asking to turn Bluetooth on.
 * Closing the dialog, or refusing the system request, ends the screen with RESULT_CANCELED.
 * Enabling the adapter and broadcasting the state change ends it with result code 2. Every step
 * idles the main looper for a bounded time, so delayed dialog work runs.
 */
package com.garmin.android.apps.gecko.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.engine.Engine;
import stubs.start.AppProcess;

/**
 * Turning on what pairing needs: the system access screen asks for the Bluetooth permissions
 * (asked again after a denial), then for Bluetooth to be switched on; closing that request
 * denies the device, enabling it lets the pairing go on.
 */
@RunWith(RobolectricTestRunner.class)
public class EnableSystemAccessActivityTest {

    @After
    public void forgetTheProcess() throws ReflectiveOperationException {
        // The app's Application is made anew for each test; what it set up once per process goes.
        Engine.reset();
        // Engine.reset comes first, then the process-wide set-up is forgotten. The next test's
        // Application can then set them up again.
        AppProcess.forget();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bluetoothPermissionDeniedRetriedThenBluetoothClosedOrEnabled() {
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        // Off from the start, so after the permissions the screen always has to ask for Bluetooth.
        adapter.disable();
        idle();

        // The permissions are asked for as the screen opens; a denial leaves the screen waiting,
        // and continue asks again.
        ActivityController<EnableSystemAccessActivity> first = open();
        EnableSystemAccessActivity screen = first.get();
        assertRequested(screen, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // The request object is kept so that the check below can see that a new request was made,
        // not the old one read back.
        Object asked = shadowOf(screen).getLastRequestedPermission();
        // The screen's continue button. With the permissions still missing, it requests them
        // again.
        screen.findViewById(com.garmin.android.apps.gecko.R.id.button_0152).performClick();
        idle();
        assertNotSame(asked, shadowOf(screen).getLastRequestedPermission());
        assertRequested(screen, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);

        // Granted, but Bluetooth is off: the screen asks to turn it on; closing that denies the device.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        screen.findViewById(com.garmin.android.apps.gecko.R.id.button_0152).performClick();
        idle();
        // The latest dialog the screen showed, which is the request to turn Bluetooth on.
        AlertDialog request = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(request);
        assertEquals("Bluetooth Is Off", shadowOf(request).getTitle().toString());
        assertEquals("Enable", request.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Close", request.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        request.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // The denial carries back the device type that open put in the intent.
        assertEquals("DCMINI2", shadowOf(screen).getResultIntent().getStringExtra("device_type"));
        // The first screen is torn down before the second opens, so its dialog and receivers
        // cannot answer for the new one.
        first.pause().stop().destroy();

        // Again, and this time Bluetooth is enabled: the system's request is sent, and once
        // Bluetooth is on the device's pairing may go on (result code 2).
        EnableSystemAccessActivity again = open().get();
        request = ShadowAlertDialog.getLatestAlertDialog();
        request.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // While the system turns Bluetooth on, a waiting dialog says so.
        assertTrue(stubs.screens.RunningApp.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView())
                .containsAll(Arrays.asList("Bluetooth Is Off", "Turning on Bluetooth…")));
        Intent enable = shadowOf(again).getNextStartedActivity();
        // The system's enable request, started as an activity.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        adapter.enable();
        // Enabling the adapter is not enough by itself. The state-change broadcast is what the
        // screen waits for before it finishes.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        idle();
        assertTrue(again.isFinishing());
        assertEquals(2, shadowOf(again).getResultCode());
    }

    @Test
    public void decliningTheSystemBluetoothRequestDeniesTheDevice() {
        app.getSystemService(BluetoothManager.class).getAdapter().disable();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        EnableSystemAccessActivity screen = open().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Plays the system's enable screen returning RESULT_CANCELED for the intent the screen
        // started.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    private ActivityController<EnableSystemAccessActivity> open() {
        // The intent carries the device's display name and its type. The type is what a denial
        // returns in the result's device_type extra.
        Intent intent = EnableSystemAccessActivity.buildIntent(app, true, true, false, false, true, "Dash Cam Mini 2", "DCMINI2");
        // setup takes the activity through create, start and resume, and the idle lets its first
        // requests run.
        ActivityController<EnableSystemAccessActivity> controller = Robolectric.buildActivity(EnableSystemAccessActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static void assertRequested(Activity screen, String... permissions) {
        assertNotNull(shadowOf(screen).getLastRequestedPermission());
        // containsAll lets the request hold more permissions than the ones named, but never fewer.
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(permissions)));
    }

    private static void idle() {
        // Runs the tasks already queued and those due within the next 200 ms, so the screen's
        // delayed steps take place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
