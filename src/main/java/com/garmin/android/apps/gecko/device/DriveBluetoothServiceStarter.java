/*
 * Turns each BluetoothLogIntf callback into a command sent to DriveBluetoothService through a
 * foreground-service start. Each callback logs a verb and passes its client id with one command:
 * logDebug sends STOP, logInfo START, logWarning SET_CONNECTED and logError SET_DISCONNECTED.
 * startForegroundCommand puts the client id and the command in the intent extras and starts the
 * service from the application context. A start refused on Android 12 or later is logged and
 * reported to analytics as a non-fatal error.
 */
package com.garmin.android.apps.gecko.device;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.garmin.android.lib.analytics.FirebaseAnalyticsClient;
import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.bluetooth.BluetoothLogIntf;

import app.bluetooth.komodo.ForegroundStartErrors;

public final class DriveBluetoothServiceStarter implements BluetoothLogIntf {

    public static final Companion Companion = new Companion();
    public static final int MAX_TAG_LENGTH = 8;
    private static final String TAG;
    /**
     * Holds the Application given to the constructor, so the starter keeps no activity alive.
     */
    private final Context context;

    static {
        TAG = DriveBluetoothServiceStarter.class.getSimpleName();
    }

    public DriveBluetoothServiceStarter(Application aApplicationContext) {
        context = aApplicationContext;
    }

    private void startForegroundCommand(String clientId, DriveBluetoothService.Command command) {
        Intent intent = new Intent(context, DriveBluetoothService.class);
        intent.putExtra("CLIENT_ID_KEY", clientId);
        // The service gets the client id and the command under these two keys, one intent per
        // callback.
        intent.putExtra("COMMAND_KEY", command);

        try {
            AppLogger.verbose(TAG, "Calling StartServiceForeground " + clientId + " " + command);
            // Each command is a fresh start request; a running service receives the new intent
            // instead of a second instance.
            context.startForegroundService(intent);
        } catch (Exception e) {
            // Android 12+ may refuse to start a foreground service; report it as a non-fatal
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    ForegroundStartErrors.isForegroundStartNotAllowed(e)) {
                AppLogger.error(TAG,
                        "ForegroundServiceStartNotAllowedException thrown for: " + clientId + " " + command);
                FirebaseAnalyticsClient analytics = FirebaseAnalyticsClient.getInstance();
                analytics.reportNonFatalException(
                        "Android 12+, ForegroundServiceStartNotAllowedException thrown from the ForegroundServiceHelper");
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public void logDebug(String aClientId) {
        AppLogger.verbose(TAG, "stop " + aClientId);
        startForegroundCommand(aClientId, DriveBluetoothService.Command.STOP);
    }

    @Override
    public void logInfo(String aClientId) {
        AppLogger.verbose(TAG, "start " + aClientId);
        startForegroundCommand(aClientId, DriveBluetoothService.Command.START);
    }

    @Override
    public void logWarning(String aClientId) {
        AppLogger.verbose(TAG, "setConnected " + aClientId);
        startForegroundCommand(aClientId, DriveBluetoothService.Command.SET_CONNECTED);
    }

    @Override
    public void logError(String aClientId) {
        AppLogger.verbose(TAG, "setDisconnected " + aClientId);
        startForegroundCommand(aClientId, DriveBluetoothService.Command.SET_DISCONNECTED);
    }
}
