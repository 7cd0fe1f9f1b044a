/*
 * Connects the Android notification listener to the notification manager, the cache and the ANCS
 * message manager. Posted and removed status-bar notifications are parsed, filtered and forwarded
 * as runnables on the shared handler, and are also passed straight to the status-bar listener
 * manager. On connect, the module registers two broadcast receivers and queues one handler task.
 * That task reconciles the cache with the live status bar, enables the phone call listener and
 * hooks callbacks into the ANCS manager and the settings. On disconnect, the module undoes these
 * steps synchronously. Two boolean flags record receiver registration, so repeated connect and
 * disconnect cycles neither register twice nor unregister what was never registered.
 */
package com.garmin.android.gncs;

import ancs.ANCSMessageManager;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.notification.AppLogger;
import app.notification.AppNotificationSupport;
import app.notification.SystemNotificationUtilKt;

import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.actionhandler.AndroidActionHandlerKt;
import com.garmin.android.gncs.actionhandler.NotificationActionHandlerKt;
import com.garmin.android.gncs.mms.GNCSMediaException;
import com.garmin.android.gncs.mms.GNCSMediaRequest;
import com.garmin.android.gncs.persistence.CacheManager;
import com.garmin.android.gncs.settings.GNCSSettings;
import com.garmin.android.gncs.settings.SmartNotificationsConfig;
import com.garmin.android.gncs.telephony.PhoneCallListener;
import com.garmin.android.gncs.telephony.TelephonyUtilKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartNotificationsModule extends NotificationListenerServiceModule {
    /**
     * Intent action matched by the permissions receiver; any other action still marks a broadcast
     * as received but triggers nothing else.
     */
    public static final String ACTION_PERMISSIONS_GRANTED = "com.garmin.android.gncs.ACTION_PERMISSIONS_GRANTED";

    public static final int REPLY_TEXT_MESSAGE_ACTION_ID = 94;
    public static final int REPLY_INCOMING_CALL_ACTION_ID = 95;
    public static final int ACCEPT_INCOMING_CALL_ACTION_ID = 96;
    public static final int REJECT_INCOMING_CALL_ACTION_ID = 97;
    public static final int DISMISS_NOTIFICATION_ACTION_ID = 98;
    public static final int BLOCK_APPLICATION_ACTION_ID = 99;

    /**
     * Set when the permissions receiver is registered on connect and cleared in the finally block
     * on disconnect, so the next connect registers again.
     */
    private boolean isAppPermissionsReceiverRegistered = false;
    /**
     * Set by any delivery to the permissions receiver and never cleared;
     * refreshPhoneCallListenerState uses it to act only while no broadcast has arrived yet.
     */
    private boolean isAppPermissionBroadcastReceived = false;

    private final BroadcastReceiver appPermissionsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Set before the action check, so even a non-matching action makes later
            // refreshPhoneCallListenerState calls do nothing.
            isAppPermissionBroadcastReceived = true;
            if (!ACTION_PERMISSIONS_GRANTED.equals(intent.getAction())) {
                AppLogger.log("SmartNotificationsModule.appPermissionsReceiver -> Permission not Granted , returning");
                return;
            }

            AppLogger.log("SmartNotificationsModule.appPermissionsReceiver -> Permission granted, enabling PhoneCallListener");
            // Enables the phone listener first, then queues the package reload on the handler.
            PhoneCallListener.INSTANCE.enable(appContext, handler);

            AppLogger.log("SmartNotificationsModule.appPermissionsReceiver -> Permission granted, reloading packages");
            reloadPackages();
        }
    };

    /**
     * Mirrors the permissions flag for the package added/removed receiver, but is package-private
     * rather than private.
     */
    boolean isAppAddedRemovedReceiverRegistered = false;

    private final BroadcastReceiver appAddedRemovedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // EXTRA_REPLACING is true when a package is being updated rather than truly installed
            // or uninstalled, so updates cause no reload.
            if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                return;
            }
            String packageName = null;
            Uri data = intent.getData();
            if (data != null) {
                // For a data URI such as "package:com.example.app", the scheme-specific part is
                // "com.example.app"; it is used only in the log lines.
                packageName = data.getSchemeSpecificPart();
            }
            switch (intent.getAction()) {
                case Intent.ACTION_PACKAGE_REMOVED:
                    AppLogger.log("SmartNotificationsModule.appAddedRemovedReceiver -> package ["
                            + packageName + "] removed");
                    break;
                case Intent.ACTION_PACKAGE_ADDED:
                    AppLogger.log("SmartNotificationsModule.appAddedRemovedReceiver -> package ["
                            + packageName + "] added");
                    break;
                default:
                    // Any other action returns before the reload, so only real installs and
                    // uninstalls refresh the package settings.
                    return;
            }
            AppLogger.log("SmartNotificationsModule.appAddedRemovedReceiver -> reloading packages");
            reloadPackages();
        }
    };

    /**
     * Both methods only queue work on the handler and return at once; the action runs later on the
     * handler thread, is skipped if the listener service is gone, and logs any exception instead
     * of propagating it.
     */
    private final ANCSMessageManager.ActionListener ancsMessageManagerCallback = new ANCSMessageManager.ActionListener() {
        @Override
        public void onAndroidActionRequested(final GNCSNotificationInfo info,
                                             final int actionId, final String responseText) {
            handler.post(() -> {
                try {
                    GNCSListenerService service = getNotificationService();
                    if (service != null) {
                        AndroidActionHandlerKt.performAndroidAction(
                                service, info, actionId, responseText);
                    }
                } catch (Exception e) {
                    AppLogger.logError("SmartNotificationsModule.onNotificationActionRequested", e);
                }
            });
        }

        @Override
        public void onNotificationActionRequested(final GNCSNotificationInfo notificationInfo,
                                                  final boolean positiveAction) {
            handler.post(() -> {
                try {
                    GNCSListenerService service = getNotificationService();
                    if (service != null) {
                        NotificationActionHandlerKt.performNotificationAction(
                                service, notificationInfo, positiveAction);
                    }
                } catch (Exception e) {
                    AppLogger.logError("SmartNotificationsModule.onNotificationActionRequested", e);
                }
            });
        }
    };

    /**
     * Unlike the action listener, this callback runs synchronously on the caller's thread, because
     * it must return the icon bytes.
     */
    private final ANCSMessageManager.ManagerCallback mediaRequestCallback = new ANCSMessageManager.ManagerCallback() {
        @Override
        public byte[] onNotificationLargeIconRequested(
                GNCSNotificationInfo info, GNCSMediaRequest request)
                throws GNCSMediaException {
            GNCSListenerService service = getNotificationService();
            if (service == null) {
                // A null result here, or when no bitmap exists for the notification key, means no
                // icon is available.
                return null;
            }
            Bitmap bitmap = SystemNotificationUtilKt.getNotificationBitmap(
                    service, info.notificationKey);
            // The bitmap is converted into bytes according to the parameters of the media request.
            return bitmap != null ? SmartNotificationsUtil.getImageFromIcon(bitmap, request) : null;
        }
    };

    /**
     * Keeps the forwarded notifications in step with per-package enable and disable changes in the
     * settings.
     */
    private final GNCSSettings.Callback gncsSettingsCallback = new GNCSSettings.Callback() {
        @Override
        public void onPackageDisabled(final String packageName) {
            AppLogger.log("SmartNotificationsModule.gncsSettingsCallback -> notifications disabled for package ["
                    + packageName + "]");
            // Disabling a package drops all of its notifications from the manager at once.
            Injector.get(GNCSNotificationManager.class).removeNotifications(packageName);
        }

        @Override
        public void onPackageEnabled(final String packageName) {
            AppLogger.log("SmartNotificationsModule.gncsSettingsCallback -> notifications enabled for package ["
                    + packageName + "]");
            // Enabling a package replays its active status-bar notifications through
            // PostNotificationRunnable, each with a fresh Ranking that is filled from the current
            // ranking map when the service is available and left empty otherwise.
            NotificationListenerService listener = getNotificationService();
            NotificationListenerService.RankingMap currentRanking = null;
            if (listener != null) {
                currentRanking = listener.getCurrentRanking();
            }
            StatusBarNotification[] statusBarNotifications = getActiveNotifications();
            for (StatusBarNotification sbn : statusBarNotifications) {
                if (sbn.getPackageName().equals(packageName)) {
                    NotificationListenerService.Ranking ranking = new NotificationListenerService.Ranking();
                    if (currentRanking != null) {
                        currentRanking.getRanking(sbn.getKey(), ranking);
                    }
                    handler.post(new PostNotificationRunnable(sbn, ranking));
                }
            }
        }
    };

    public SmartNotificationsModule(GNCSListenerService service, Handler handler) {
        super(service, handler);
    }

    private StatusBarNotification[] getActiveNotifications() {
        GNCSListenerService service = getNotificationService();
        // An empty array lets callers loop without a null check when the service is gone.
        return service != null ? service.getActiveNotifications() : new StatusBarNotification[0];
    }

    private void reloadPackages() {
        // The reload is queued on the handler, so it runs after any work that was posted earlier;
        // failures are logged only.
        handler.post(() -> {
            try {
                GNCSSettings.getInstance().reloadPackages(appContext);
            } catch (Exception e) {
                AppLogger.logError("SmartNotificationsModule.reloadPackages", e);
            }
        });
    }

    /**
     * Static, so it touches only the cache and the manager. It first tells listeners about every
     * notification the cache marks as removed, then purges stale cache entries older than one
     * minute; for example, with now at 1,000,000 ms the cutoff is 940,000 ms.
     */
    private static void syncRemovedNotifications() {
        try {
            AppLogger.log("SmartNotificationsModule.syncRemovedNotifications");
            List<GNCSNotificationInfo> removedNotifications = CacheManager.INSTANCE.getRemovedNotifications();
            for (GNCSNotificationInfo info : removedNotifications) {
                Injector.get(GNCSNotificationManager.class).removeFromListeners(info);
            }
            CacheManager.INSTANCE.removeStaleNotifications(System.currentTimeMillis() - 60000L);
        } catch (Exception e) {
            AppLogger.logError("SmartNotificationsModule.syncRemovedNotifications", e);
        }
    }

    /**
     * Runs in four phases: it builds a map of parsed live notifications keyed by cache key, drops
     * cache entries missing from that map, posts or updates the live ones from oldest to newest,
     * and finally marks group summaries as dismissed.
     */
    private void synchronizeNotifications() {
        long startTime = System.currentTimeMillis();

        AppLogger.log("SmartNotificationsModule.synchronizeNotifications -> BEGIN");

        try {
            // Synchronizes the current status bar notifications
            // with cached notifications on the database, and with
            // notifications on ANCS listening devices.
            Map<String, GNCSParsedNotification> currentNotifications = new HashMap<>();

            StatusBarNotification[] statusBarNotifications = getActiveNotifications();
            for (StatusBarNotification sbn : statusBarNotifications) {
                try {
                    GNCSParsedNotification parsedNotification =
                            GNCSNotificationParser.parseNotification(appContext, sbn);
                    // check if it is empty
                    if (!SmartNotificationsUtil.isNotEmptyNotification(parsedNotification.notificationInfo)) {
                        // A skipped empty notification is left out of the map, so the next phase
                        // treats its cached entry as gone from the status bar.
                        continue;
                    }
                    SmartNotificationsUtil.dumpNotificationInfo(sbn, parsedNotification.notificationInfo);
                    String cacheKey = parsedNotification.notificationInfo.cacheKey;
                    if (TextUtils.isEmpty(cacheKey)) {
                        // Falls back to a key derived from the notification info when the parser
                        // left cacheKey empty; two notifications with the same key collapse into
                        // one map entry, and the later one wins.
                        cacheKey = GNCSNotificationInfo.createKey(parsedNotification.notificationInfo);
                    }
                    currentNotifications.put(cacheKey, parsedNotification);
                } catch (Exception e) {
                    // A parse failure affects only that notification, which is then absent from
                    // the map and handled like a removed one.
                    AppLogger.logError("SmartNotificationsModule.synchronizeNotifications -> cannot parse notification for ["
                            + sbn.getPackageName() + "]", e);
                }
            }

            // Remove cached notifications that are no longer in the status bar
            for (GNCSNotificationInfo info : CacheManager.INSTANCE.getNotifications()) {
                if (info.packageName.startsWith("com.garmin.gncs")) {
                    // skip notifs from GNCS itself!
                    continue;
                }
                if (currentNotifications.containsKey(info.cacheKey)) {
                    // still in the status bar, skip it
                    continue;
                }
                // Active entries and entries of any other non-removed status are removed
                // immediately; already-removed entries are kept for 60 s after statusTimestamp, so
                // one removed 30,000 ms ago survives until a later sync.
                if (info.isActive()) {
                    // active notification that has been removed by Android?
                    Injector.get(GNCSNotificationManager.class).removeNotification(info);
                } else if (info.isRemoved()) {
                    // remove after a minute
                    if (info.statusTimestamp < System.currentTimeMillis() - 60000L) {
                        Injector.get(GNCSNotificationManager.class).removeNotification(info);
                    }
                } else {
                    Injector.get(GNCSNotificationManager.class).removeNotification(info);
                }
            }

            // add missing notifications to the list
            List<GNCSParsedNotification> notificationsSorted = new ArrayList<>(currentNotifications.values());
            // Sorting ascending by when posts older notifications before newer ones.
            notificationsSorted.sort(Comparator.comparingLong(n -> n.notificationInfo.when));

            for (GNCSParsedNotification parsedNotification : notificationsSorted) {
                // A null existingInfo marks a notification that was not yet in the cache, so it
                // goes through the full manager post; otherwise only the saved record is
                // refreshed.
                if (parsedNotification.existingInfo == null) {
                    Injector.get(GNCSNotificationManager.class).postNotification(
                            parsedNotification.notificationInfo, null, handler);
                } else {
                    // already in database, update it's status
                    CacheManager.INSTANCE.saveNotification(parsedNotification.notificationInfo);
                }
            }

            // dismiss group summaries whose group has child notifications
            for (GNCSNotificationInfo notificationInfo : CacheManager.INSTANCE.getActiveNotifications()) {
                // Summaries are marked DISMISSED directly in the cache with a new timestamp, and
                // the manager is not called here.
                if (notificationInfo.isGroupSummary() &&
                        CacheManager.INSTANCE.groupNotificationHasChildren(notificationInfo.groupKey)) {
                    notificationInfo.status = GNCSNotificationInfo.NotificationStatus.DISMISSED;
                    notificationInfo.statusTimestamp = System.currentTimeMillis();
                    CacheManager.INSTANCE.saveNotification(notificationInfo);
                }
            }
        } catch (OutOfMemoryError err) {
            // do nothing
        } catch (Exception e) {
            // OutOfMemoryError is an Error rather than an Exception, so it needs its own catch;
            // because both catches swallow their errors, the END log with the elapsed time always
            // runs.
            AppLogger.logException(e);
        }

        AppLogger.log("SmartNotificationsModule.synchronizeNotifications -> END, took "
                + (System.currentTimeMillis() - startTime) + " ms");
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onListenerConnected(List<SmartNotifOSServiceLifecycleCallback> smartNotifOSServiceLifecycleCallbackList) {
        AppLogger.log("SmartNotificationsModule.onListenerConnected");

        // The flag check stops a second registration when the listener reconnects without an
        // unregistration in between.
        if (!isAppPermissionsReceiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            // The broadcast permission argument means only senders that hold that permission can
            // deliver to this receiver.
            intentFilter.addAction(ACTION_PERMISSIONS_GRANTED);
            /**
             * Register this Receiver only to receive broadcasts from the app itself with the given permission
             */
            ContextCompat.registerReceiver(appContext, appPermissionsReceiver, intentFilter,
                    AppNotificationSupport.getBroadcastPermission(appContext), null,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            isAppPermissionsReceiverRegistered = true;
        }

        if (!isAppAddedRemovedReceiverRegistered) {
            IntentFilter appAddedRemovedFilter = new IntentFilter();
            appAddedRemovedFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            appAddedRemovedFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // Package broadcasts carry "package:" data URIs, and without this data scheme the
            // filter would not match them.
            appAddedRemovedFilter.addDataScheme("package");
            /**
             * Register this receiver for the system's package added/removed broadcasts
             */
            ContextCompat.registerReceiver(
                    appContext,
                    appAddedRemovedReceiver,
                    appAddedRemovedFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            isAppAddedRemovedReceiverRegistered = true;
        }

        // The queued steps run in a fixed order: reconcile first, then set up listeners and
        // callbacks, then notify the lifecycle callbacks. Each step sits in its own try block, so
        // a failure does not stop the later steps.
        handler.post(() -> {
            try {
                synchronizeNotifications();
            } catch (Exception e) {
                AppLogger.logError("SmartNotificationsModule.synchronizeNotifications", e);
            }

            try {
                // Clears cached incoming-call entries before the phone listener is enabled again.
                CacheManager.INSTANCE.removeNotifications(GNCSNotificationInfo.NotificationType.INCOMING_CALL);
                PhoneCallListener.INSTANCE.enable(appContext, handler);
                Injector.get(ANCSMessageManager.class).addActionListener(ancsMessageManagerCallback);
                Injector.get(ANCSMessageManager.class).setCallback(mediaRequestCallback);
                GNCSSettings.getInstance().addCallback(gncsSettingsCallback);
                // If any step in this block throws, the remaining steps are skipped with no log
                // entry.
                AppNotificationSupport.initialize(appContext);
            } catch (Exception e) {
                // do nothing
            }

            try {
                AppLogger.log("SmartNotificationsModule.smartNotifOSServiceLifecycleCallback -> notifying "
                        + smartNotifOSServiceLifecycleCallbackList.size() + " callback(s)");
                // Lifecycle callbacks are notified even when the setup block above failed.
                smartNotifOSServiceLifecycleCallbackList.forEach(SmartNotifOSServiceLifecycleCallback::onConnected);
            } catch (Exception e) {
                AppLogger.logError("SmartNotificationsModule.smartNotifOSServiceLifecycleCallback.onConnected", e);
            }
        });
    }

    @Override
    protected void onListenerDisconnected(List<SmartNotifOSServiceLifecycleCallback> smartNotifOSServiceLifecycleCallbackList) {
        try {
            if (isAppPermissionsReceiverRegistered) {
                appContext.unregisterReceiver(appPermissionsReceiver);
            }
        } catch (Exception e) {
            // do nothing
        } finally {
            isAppPermissionsReceiverRegistered = false;
        }

        try {
            if (isAppAddedRemovedReceiverRegistered) {
                appContext.unregisterReceiver(appAddedRemovedReceiver);
            }
        } catch (Exception e) {
            // do nothing
        } finally {
            isAppAddedRemovedReceiverRegistered = false;
        }

        // Undoes the connect-time setup: the phone listener, the ANCS action listener and media
        // callback, and then the settings callback.
        PhoneCallListener.INSTANCE.disable();
        Injector.get(ANCSMessageManager.class).removeActionListener(ancsMessageManagerCallback);
        Injector.get(ANCSMessageManager.class).clearCallback();
        GNCSSettings.getInstance().removeCallback(gncsSettingsCallback);
        try {
            smartNotifOSServiceLifecycleCallbackList.forEach(SmartNotifOSServiceLifecycleCallback::onDisconnected);
        } catch (Exception e) {
            AppLogger.logError("SmartNotificationsModule.smartNotifOSServiceLifecycleCallback.onDisconnected", e);
        }
    }

    /*
     * Queues the posted notification for handling on the handler thread
     * and forwards it to the status bar notification listeners.
     */
    @Override
    protected void onNotificationPosted(StatusBarNotification sbn,
                                        NotificationListenerService.Ranking ranking) {
        // The full notification is added to the log only for one specific package, between
        // separator lines.
        String notificationPostedMessage = "SmartNotificationsModule.onNotificationPosted -> "
                + "Android statusBarId [" + sbn.getId() + "], [" + sbn.getPackageName() + "]";

        if (sbn.getPackageName().equals("com.samsung.android.calendar")) {
            notificationPostedMessage += "\n~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~\n"
                    + sbn
                    + "\n~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~";
        }

        AppLogger.log(notificationPostedMessage);
        // The handler processes the notification later, while the status-bar listener manager is
        // told right away on the calling thread.
        handler.post(new PostNotificationRunnable(sbn, ranking));
        Injector.get(StatusBarNotificationListenerManager.class)
                .onNotificationPosted(sbn);
    }

    @Override
    protected void onNotificationRemoved(StatusBarNotification sbn) {
        AppLogger.log("SmartNotificationsModule.onNotificationRemoved -> Android removed notif "
                + "[" + sbn.getId() + "], [" + sbn.getPackageName() + "]");
        // As with posting, the cache update is queued on the handler, while the status-bar
        // listener manager is told immediately.
        handler.post(new RemoveNotificationRunnable(sbn));
        Injector.get(StatusBarNotificationListenerManager.class)
                .onNotificationRemoved(sbn);
    }

    /**
     * Fallback path for when the permissions receiver is registered but no broadcast has arrived
     * yet: it enables the phone listener and reloads packages. It does nothing once any broadcast
     * has been received.
     */
    public void refreshPhoneCallListenerState() {
        AppLogger.log("SmartNotificationsModule.refreshPhoneCallListenerState");
        if (isAppPermissionsReceiverRegistered && !isAppPermissionBroadcastReceived) {
            PhoneCallListener.INSTANCE.enable(appContext, handler);
            reloadPackages();
        }
    }

    /**
     * Carries one posted notification to the handler thread. The Ranking it holds is reused as the
     * output object and refilled from the service's current ranking before it is read.
     */
    private class PostNotificationRunnable implements Runnable {
        private final StatusBarNotification sbn;
        private final NotificationListenerService.Ranking ranking;

        PostNotificationRunnable(StatusBarNotification sbn, NotificationListenerService.Ranking ranking) {
            this.sbn = sbn;
            this.ranking = ranking;
        }

        @Override
        public void run() {
            GNCSListenerService service = getNotificationService();
            if (service == null) {
                return;
            }
            AppLogger.log("SmartNotificationsModule.PostNotificationRunnable -> handling posted notif ["
                    + sbn.getId() + "], [" + sbn.getPackageName() + "]");
            // Each post first flushes removed cache entries to the listeners and purges stale
            // ones.
            syncRemovedNotifications();

            try {
                GNCSParsedNotification parsedNotification =
                        GNCSNotificationParser.parseNotification(appContext, sbn);
                // check if it is empty
                if (!SmartNotificationsUtil.isNotEmptyNotification(parsedNotification.notificationInfo)) {
                    return;
                }

                // Overwrites the supplied ranking with the service's current ranking for this key,
                // so a Ranking passed in empty, such as from onPackageEnabled, is filled here.
                service.getCurrentRanking().getRanking(sbn.getKey(), ranking);
                int apiVersion = Build.VERSION.SDK_INT;

                // Notifications from a suspended app are logged and dropped without reaching the
                // manager.
                if (ranking.isSuspended()) {
                    // The app that posted this notification is suspended, so it is not posted
                    StringBuffer notificationHiddenMessage = new StringBuffer("SmartNotificationsModule.PostNotificationRunnable -> ");
                    notificationHiddenMessage.append("App that posted this notification is suspended by ranking, so this notification should be hidden .");
                    notificationHiddenMessage.append("Ranking key is [");
                    notificationHiddenMessage.append(ranking.getKey());
                    notificationHiddenMessage.append("]. ");
                    notificationHiddenMessage.append("Not posting notifications for [");
                    notificationHiddenMessage.append(sbn.getId());
                    notificationHiddenMessage.append("], [");
                    notificationHiddenMessage.append(sbn.getPackageName());
                    notificationHiddenMessage.append("]");
                    AppLogger.log(notificationHiddenMessage.toString());
                    return;
                } else {
                    AppLogger.log("SmartNotificationsModule.PostNotificationRunnable -> Ranking is not suspended for key:  ["
                            + ranking.getKey() + "] packageName [" + sbn.getPackageName() + "]");
                }

                // force DO NOT DISTURB ALL MUTE
                if (SmartNotificationsConfig.getInstance().forceSilentWhenDoNotDisturb(parsedNotification.notificationInfo.packageName)
                        && !ranking.matchesInterruptionFilter()
                        && parsedNotification.notificationInfo.status == GNCSNotificationInfo.NotificationStatus.NEW) {
                    parsedNotification.notificationInfo.status = GNCSNotificationInfo.NotificationStatus.NEW_SILENT;
                    AppLogger.log("SmartNotificationsModule.PostNotificationRunnable -> Android device is in 'Do Not Disturb' mode, marked as NEW_SILENT ["
                            + sbn.getId() + "], [" + sbn.getPackageName() + "]");
                } else if (apiVersion >= Build.VERSION_CODES.R && !TextUtils.isEmpty(ranking.getChannel().getConversationId())
                        // User has set the importance of this conversation
                        && ranking.getImportanceExplanation() != null
                        && ranking.getImportance() == NotificationManager.IMPORTANCE_LOW) {
                    AppLogger.log("SmartNotificationsModule.PostNotificationRunnable -> User has set importance as low for this conversation marked as NEW_SILENT ["
                            + sbn.getId() + "], [" + sbn.getPackageName() + "]");
                    parsedNotification.notificationInfo.status = GNCSNotificationInfo.NotificationStatus.NEW_SILENT;
                }

                // show
                SmartNotificationsUtil.dumpNotificationInfo(sbn, parsedNotification.notificationInfo);
                // Passing existingInfo lets the manager tell a new notification from an update to
                // a cached one.
                Injector.get(GNCSNotificationManager.class).postNotification(
                        parsedNotification.notificationInfo, parsedNotification.existingInfo, handler);
            } catch (Exception e) {
                AppLogger.logError("SmartNotificationsModule.PostNotificationRunnable", e);
            }
        }
    }

    /**
     * Carries one removed notification to the handler thread, where it is looked up in the cache
     * by a key built from the notification's key and package name.
     */
    private class RemoveNotificationRunnable implements Runnable {
        private final StatusBarNotification sbn;

        RemoveNotificationRunnable(StatusBarNotification sbn) {
            this.sbn = sbn;
        }

        @Override
        public void run() {
            GNCSListenerService service = getNotificationService();
            if (service == null) {
                return;
            }
            AppLogger.log("SmartNotificationsModule.RemoveNotificationRunnable -> handling removed notif ["
                    + sbn.getId() + "], [" + sbn.getPackageName() + "]");

            try {
                GNCSNotificationInfo info = CacheManager.INSTANCE.getNotification(
                        GNCSNotificationInfo.createKey(sbn.getKey(), sbn.getPackageName()));
                if (info != null) {
                    Injector.get(GNCSNotificationManager.class).removeNotification(info);
                } else {
                    AppLogger.log("SmartNotificationsModule.RemoveNotificationRunnable -> not found in database");
                }

                // When there are no missed calls, non-ongoing entries are cleared at once.
                // Otherwise they are cleared only if no active status-bar notification is
                // clearable; for example, with two missed calls and one clearable notification
                // still shown, nothing is cleared.
                if (TelephonyUtilKt.countOfMissedCalls(appContext) == 0) {
                    // no missed calls, clear the non-ongoing notifications
                    Injector.get(GNCSNotificationManager.class).clearNonOngoing();
                    return;
                }
                StatusBarNotification activeNotifications[] = getActiveNotifications();
                for (StatusBarNotification notification : activeNotifications) {
                    if (notification.isClearable()) {
                        // do not remove, there are still cancellable notifications
                        return;
                    }
                }
                Injector.get(GNCSNotificationManager.class).clearNonOngoing();
            } catch (Exception e) {
                AppLogger.logError("SmartNotificationsModule.RemoveNotificationRunnable", e);
            }
        }
    }
}
