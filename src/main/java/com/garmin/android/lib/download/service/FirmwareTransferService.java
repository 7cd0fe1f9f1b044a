/*
 * Runs a foreground service whose lifetime follows a set of client ids: START intents add an id,
 * STOP intents remove one, and once the set is empty the service drops its notification and stops.
 * Companion.initialize must run first, because it creates the notification channel and stores the
 * channel, activity and texts in static fields that buildNotification reads.
 */
package com.garmin.android.lib.download.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.garmin.android.lib.base.CompatUtils;
import com.garmin.android.lib.base.system.AppLogger;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * Foreground service that keeps the app alive while file transfers run. Each client starts and
 * stops it by id through FirmwareTransferLauncher; it stops itself when the last client has
 * stopped. Companion.initialize gives it its channel, the activity its notification opens and the
 * notification's icon and texts.
 */
public final class FirmwareTransferService extends Service {

    public enum Command {
        START,
        STOP
    }

    public static final Companion Companion = new Companion();
    private static final String TAG = FirmwareTransferService.class.getSimpleName();
    /**
     * One fixed id, so repeated startForeground calls replace the same notification instead of
     * adding more.
     */
    private static final int NOTIFICATION_ID = 6;

    /**
     * Static, so every instance shares the settings from the last initialize call.
     */
    private static String sChannelId;
    private static Class<?> sActivityClass;
    private static int sIconId;
    private static int sTitleId;
    private static int sTextId;

    /**
     * A set, so a client that starts twice is released by a single STOP: START a, START a, STOP a
     * leaves it empty.
     */
    private final Set<String> clients = new HashSet<>();
    private final ServiceBinder binder = new ServiceBinder(this);

    /**
     * Lets a bound client reach the service; the service is held weakly.
     */
    public static final class ServiceBinder extends Binder {
        private final Reference<FirmwareTransferService> service;

        ServiceBinder(FirmwareTransferService aService) {
            // Held weakly so that an outstanding binder does not keep a destroyed service in
            // memory; get() may then return null.
            service = new WeakReference<>(aService);
        }

        public Reference<FirmwareTransferService> getService() {
            return service;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public void initialize(Context aContext, String aChannelId, Class<?> aActivityClass, int aIconId, int aTitleId, int aTextId) {
            sChannelId = aChannelId;
            sActivityClass = aActivityClass;
            sIconId = aIconId;
            sTitleId = aTitleId;
            sTextId = aTextId;
            NotificationManager notificationManager = aContext.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(
                    new NotificationChannel(aChannelId, aContext.getString(aTitleId), NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * Must follow startForegroundService at once, or the system stops the app.
     */
    public void startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q the type is passed explicitly and must match the type the manifest
            // declares for this service.
            startForeground(NOTIFICATION_ID, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(NOTIFICATION_ID, buildNotification());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The extra keys must match those the sender writes; a null intent leaves both values
        // null.
        String clientId = intent != null ? intent.getStringExtra("CLIENT_ID_KEY") : null;
        Command command = intent != null
                ? (Command) CompatUtils.getSerializableExtraCompat(intent, "COMMAND_KEY", Command.class)
                : null;
        AppLogger.verbose(TAG, "onStartCommand " + clientId + " " + command);

        // Incomplete intents change nothing but still reach the empty check below, so one that
        // arrives while no client is held stops the service.
        if (clientId != null && command != null) {
            switch (command) {
                case START:
                    clients.add(clientId);
                    break;
                case STOP:
                    clients.remove(clientId);
                    break;
            }
        }

        if (clients.isEmpty()) {
            // The notification is removed before stopSelf, so none is left behind.
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
        }
        // With START_NOT_STICKY the system does not recreate the service after the process is
        // killed, so clients must start it again.
        return START_NOT_STICKY;
    }

    private Notification buildNotification() {
        Intent activityIntent = new Intent(this, sActivityClass);
        // Request code 0 and the same intent give one shared PendingIntent; FLAG_IMMUTABLE keeps
        // senders from changing the intent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, sChannelId)
                .setSmallIcon(sIconId)
                .setContentTitle(getString(sTitleId))
                .setContentText(getString(sTextId))
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
