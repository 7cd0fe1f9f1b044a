/*
 * Base class for feature modules attached to the notification listener service. It holds a weak
 * reference to the service, the application context and a Handler, and offers empty lifecycle and
 * notification hooks that subclasses override. getNotificationService returns the service only
 * while it is connected and still reachable.
 */
package com.garmin.android.gncs;

import android.content.Context;
import android.os.Handler;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class NotificationListenerServiceModule {

    /**
     * Weak, so a module does not keep the service alive after the system releases it.
     */
    private final WeakReference<GNCSListenerService> notificationService;
    protected final Handler handler;
    protected final Context appContext;

    protected NotificationListenerServiceModule(GNCSListenerService notificationService, Handler handler) {
        this.notificationService = new WeakReference<>(notificationService);
        // The application context is taken once here, so modules keep a context that outlives the
        // service.
        this.appContext = notificationService.getApplicationContext();
        this.handler = handler;
    }

    protected GNCSListenerService getNotificationService() {
        // Null when the service is disconnected or already collected; callers must check before
        // use.
        return GNCSListenerService.isServiceConnected() ? notificationService.get() : null;
    }

    /**
     * Default hooks do nothing; subclasses override only the events they need.
     */
    protected void onListenerConnected(List<SmartNotifOSServiceLifecycleCallback> callbackList) {
    }

    protected void onListenerDisconnected(List<SmartNotifOSServiceLifecycleCallback> callbackList) {

    }

    protected void onNotificationPosted(
            StatusBarNotification sbn,
            NotificationListenerService.Ranking rangkingMap
    ) {

    }

    protected void onNotificationRemoved(StatusBarNotification sbn) {
    }
}
