/*
 * Keeps one foreground notification up while any client id has a start outstanding. Each start
 * command carries an id and a Command: onStartCommand first goes to the foreground, then updates
 * two id sets, then either stops the service when no started client remains or reposts the
 * notification. Only the started set decides lifetime; the connected set only sets the
 * notification's count.
 */
package com.garmin.android.apps.gecko.device;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.base.CompatUtils;
import com.garmin.android.lib.base.system.AppLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * Foreground service that keeps the app running while Bluetooth clients need it. Each client
 * starts and stops it by id through DriveBluetoothServiceStarter; it stops itself when the last
 * client has stopped. Its notification counts the connected clients.
 */
public final class DriveBluetoothService extends Service {

    /**
     * START and STOP change lifetime; SET_CONNECTED and SET_DISCONNECTED change only the count.
     */
    public enum Command {
        START,
        STOP,
        SET_CONNECTED,
        SET_DISCONNECTED
    }

    private static final String TAG = DriveBluetoothService.class.getSimpleName();
    private static final String CHANNEL_ID = "drive_bluetooth_service";
    /**
     * The same id is used by startForeground and notify, so each refresh replaces the foreground
     * notification.
     */
    private static final int NOTIFICATION_ID = 5;

    /**
     * Sets, so a repeated START from one id counts once: START A twice, then STOP A, leaves the
     * set empty and the service stops.
     */
    private final Set<String> clients = new HashSet<>();
    private final Set<String> connectedClients = new HashSet<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Both extras are read under these keys, so the starter must put them there.
        String clientId = intent != null ? intent.getStringExtra("CLIENT_ID_KEY") : null;
        Command command = intent != null
                ? (Command) CompatUtils.getSerializableExtraCompat(intent, "COMMAND_KEY", Command.class)
                : null;
        AppLogger.verbose(TAG, "onStartCommand " + clientId + " " + command);

        // A service started with startForegroundService must go to the foreground whatever the
        // command, or the system stops the app.
        startInForeground();

        // A missing intent, id or command changes no set, yet the lifetime check still runs, so a
        // fresh instance given a bare intent stops at once.
        if (clientId != null && command != null) {
            switch (command) {
                case START:
                    clients.add(clientId);
                    break;
                case STOP:
                    clients.remove(clientId);
                    connectedClients.remove(clientId);
                    break;
                case SET_CONNECTED:
                    connectedClients.add(clientId);
                    break;
                case SET_DISCONNECTED:
                    connectedClients.remove(clientId);
                    break;
            }
        }

        // Example: START A, START B, STOP A leaves {B} and reposts the notification; STOP B
        // empties it, removes the notification and stops the service.
        if (clients.isEmpty()) {
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
        } else {
            getSystemService(NotificationManager.class).notify(NOTIFICATION_ID, buildNotification());
        }
        // Nothing is recreated after a process kill, and both sets are lost with the process.
        return START_NOT_STICKY;
    }

    private void startInForeground() {
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        // Creating a channel that already exists keeps its current settings, so doing this on
        // every command does not reset it.
        notificationManager.createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        // From API 29 the service declares the connected-device type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
        } else {
            startForeground(NOTIFICATION_ID, buildNotification());
        }
    }

    private Notification buildNotification() {
        // The number shown is the size of the connected set, e.g. 2 with two connected clients.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)
                .setNumber(connectedClients.size())
                .setOngoing(true)
                .build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding yields no binder; clients talk only through start commands.
        return null;
    }
}
