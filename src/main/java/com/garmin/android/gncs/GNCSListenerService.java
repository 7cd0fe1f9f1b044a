/*
 * Receives notification events from the platform and forwards posted, removed, connect and
 * disconnect events to feature modules that share one background handler. Setup needs two inputs
 * that may arrive in either order: init stores the config, and onListenerConnected stores the
 * running service. Both call internalInit, which waits until both exist, then starts the handler
 * thread and rebuilds the modules. All state is static, and onListenerDisconnected clears the
 * instance, modules and handler thread. attemptRebind first requests an unbind and rebind, then on
 * a repeat call toggles the component; each new connection resets that sequence.
 */
package com.garmin.android.gncs;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.annotation.NonNull;

import com.garmin.android.gncs.settings.SmartNotificationsConfig;
import com.garmin.android.music.AdvancedMusicControlModule;
import com.garmin.android.music.MusicConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.notification.AppLogger;
import app.notification.SystemNotificationUtilKt;

public class GNCSListenerService extends NotificationListenerService {

    private static final String THREAD_NAME = "GNCSListenerService";
    private static final String TAG = "GNCS#GNCSListenerService";

    @SuppressLint("StaticFieldLeak")
    private static GNCSListenerService instance = null;
    private static GNCSListenerServiceConfig config = null;
    private static GNCSListenerServiceInitUpdateCallback initializationUpdateCallback;

    private static HandlerThread handlerThread = null;
    private static Handler handler = null;

    @NonNull
    final static List<NotificationListenerServiceModule> modules = new ArrayList<>(2);

    /**
     * Copy-on-write so modules can iterate the callbacks while others are added or removed.
     */
    private static final List<SmartNotifOSServiceLifecycleCallback> smartNotifOSServiceLifecycleCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Set by the first attemptRebind and cleared only in onListenerConnected; while it stays set,
     * the next attemptRebind takes the component-toggle path.
     */
    private static boolean isServiceRebinding = false;

    public static void addSmartNotifOSServiceLifecycleCallback(@NonNull final SmartNotifOSServiceLifecycleCallback callback) {
        // The contains check keeps a callback from being registered twice, so it is notified once
        // per event.
        if (!smartNotifOSServiceLifecycleCallbacks.contains(callback)) {
            smartNotifOSServiceLifecycleCallbacks.add(callback);
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void attemptRebind() {
        // Before init there is no context to build the component name, so the call does nothing.
        if (config == null) {
            return;
        }
        ComponentName componentName = new ComponentName(config.getAppContext(), GNCSListenerService.class);
        if (!isServiceRebinding) {
            // With no connected instance there is nothing to unbind, but the rebind request is
            // still made.
            if (instance != null) {
                // 1st attempt.
                AppLogger.debug("GNCSListenerService.attemptRebind -> requestUnbind()");
                instance.requestUnbind();
            }
            AppLogger.debug("GNCSListenerService.attemptRebind -> requestRebind()");
            isServiceRebinding = true;
            requestRebind(componentName);
        } else {
            // 2nd attempt -
            // toggle the component off and on again to force a rebind.
            try {
                AppLogger.debug("GNCSListenerService.attemptRebind (workaround) -> rebinding = " + isServiceRebinding);
                PackageManager pm = config.getAppContext().getPackageManager();
                // DONT_KILL_APP keeps the app process running through both state changes.
                pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                isServiceRebinding = true;
                pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            } catch (Exception e) {
                AppLogger.error("GNCSListenerService.attemptRebind", e);
            }
        }
    }

    public static GNCSListenerServiceConfig getConfig() {
        return config;
    }

    public static Intent getIntentNotificationListenerSettings() {
        return new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
    }

    @SuppressLint("UnsafeOptInUsageWarning")
    public static void init(@NonNull GNCSListenerServiceConfig.GNCSListenerServiceConfigBuilder builder) {
        // build throws if the context, the callback or both feature flags are missing; the
        // assignment then never happens, so a failed init leaves the earlier config in place.
        config = builder.build();

        if (config.isSmartNotificationsSupported()) {
            AppManager.INSTANCE.init(config.getAppContext());
            // Passes whichever callback is registered at this moment, so
            // registerInitializationUpdateCallback must run before init for its callback to reach
            // this call.
            SmartNotificationsConfig.init(config.getAppContext(), config.getRemoteConfig(),
                    initializationUpdateCallback);
        }

        if (config.isMusicControlsSupported()) {
            MusicConfig.init(config.getRemoteConfig());
        }

        // Runs after the feature setup so that, if the service is already connected, modules are
        // rebuilt against the new config.
        internalInit();
    }

    /**
     * Synchronized because it is reached from both the app's init call and the platform's connect
     * callback.
     */
    private static synchronized void internalInit() {
        // Expecting "init" to be called by the app.
        if (config == null) {
            logAndroidWARN("internalInit", "waiting for app to call 'init'");
            return;
        }

        // Expecting "onListenerConnected" called once Android connected to the GNCS service.
        if (instance == null) {
            logAndroidWARN("internalInit", "config received, waiting for Android to call 'onListenerConnected'");
            return;
        }

        // GNCS is connected and initialized.
        if (handlerThread == null || handler == null) {
            // An existing thread and handler are reused, so modules rebuilt by a second init share
            // the same looper.
            handlerThread = new HandlerThread(THREAD_NAME);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
            AppLogger.debug("GNCSListenerService.internalInit -> handlerThread created and running");
        } else {
            AppLogger.info("GNCSListenerService.internalInit -> handlerThread already running");
        }

        // Build modules (if supported by config).
        modules.clear();
        // The list is cleared first so a repeated init replaces the modules instead of duplicating
        // them. Each new module is told right away that it is connected and is given the shared
        // callback list.
        if (config.isSmartNotificationsSupported()) {
            NotificationListenerServiceModule smartNotifModule = new SmartNotificationsModule(instance, handler);
            modules.add(smartNotifModule);
            smartNotifModule.onListenerConnected(smartNotifOSServiceLifecycleCallbacks);
            AppLogger.debug("GNCSListenerService.internalInit -> GNCSSmartNotificationsModule");
        }
        if (config.isMusicControlsSupported()) {
            NotificationListenerServiceModule advancedMusicControlModule = new AdvancedMusicControlModule(instance, handler);
            modules.add(advancedMusicControlModule);
            advancedMusicControlModule.onListenerConnected(smartNotifOSServiceLifecycleCallbacks);
            AppLogger.debug("GNCSListenerService.internalInit -> AdvancedMusicControlModule");
        }
    }

    public static boolean isNotificationAccessAllowed(Context context) {
        boolean notificationsAllowed = true;
        // Access can be refused only on API level 29 and below, and only on low-RAM devices. Later
        // versions, and a missing ActivityManager, yield true.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            final Context applicationContext = context.getApplicationContext();
            final ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null && activityManager.isLowRamDevice()) {
                notificationsAllowed = false;
            }
        }
        return notificationsAllowed;
    }

    /**
     * True between onListenerConnected and onListenerDisconnected, whether or not init has run.
     */
    public static boolean isServiceConnected() {
        return instance != null;
    }

    private static void logAndroidDEBUG(final String methodName, final String message) {
        Log.d(TAG, methodName + "-> " + message);
    }

    private static void logAndroidWARN(final String methodName, final String message) {
        Log.w(TAG, methodName + "-> " + message);
    }

    public static void refreshPhoneCallListener() {
        // Only smart-notification modules react. With music controls alone, or before modules are
        // built, the call does nothing.
        for (NotificationListenerServiceModule module : modules) {
            if (module instanceof SmartNotificationsModule) {
                ((SmartNotificationsModule) module).refreshPhoneCallListenerState();
            }
        }
    }

    public static void registerInitializationUpdateCallback(final GNCSListenerServiceInitUpdateCallback callback) {
        initializationUpdateCallback = callback;
    }

    public static void removeSmartNotifOSServiceLifecycleCallback(@NonNull final SmartNotifOSServiceLifecycleCallback callback) {
        smartNotifOSServiceLifecycleCallbacks.remove(callback);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Delegates with no ranking map, so modules receive an empty Ranking.
        onNotificationPosted(sbn, null);
    }

    @Override
    public void onNotificationPosted(final StatusBarNotification sbn, final RankingMap rankingMap) {
        if (sbn == null) {
            return;
        }

        final Ranking ranking = new Ranking();
        if (rankingMap != null) {
            // The boolean result is ignored, so a key missing from the map leaves the Ranking at
            // its defaults.
            rankingMap.getRanking(sbn.getKey(), ranking);
        }

        for (NotificationListenerServiceModule module : modules) {
            // Each module is guarded separately, so an exception in one is logged and the rest
            // still get the notification.
            try {
                module.onNotificationPosted(sbn, ranking);
            } catch (Exception e) {
                AppLogger.error("GNCSListenerService.onNotificationPosted", e);
            }
        }
    }

    @Override
    public void onListenerConnected() {
        logAndroidDEBUG("GNCSListenerService.onListenerConnected", "");
        SystemNotificationUtilKt.cancelNotification(getApplicationContext());
        // Clearing the flag makes the next attemptRebind start again with an unbind and rebind
        // request.
        isServiceRebinding = false;
        // Must be set before internalInit, which returns early while the instance is null.
        instance = this;
        internalInit();
    }

    @Override
    public void onListenerDisconnected() {
        AppLogger.debug("GNCSListenerService.onListenerDisconnected");

        // Cleared first so isServiceConnected reports false while the modules shut down.
        instance = null;

        for (NotificationListenerServiceModule module : modules) {
            try {
                module.onListenerDisconnected(smartNotifOSServiceLifecycleCallbacks);
            } catch (Exception e) {
                AppLogger.error("GNCSListenerService.onListenerDisconnected", e);
            }
        }
        // Modules are dropped here and rebuilt by the next internalInit after reconnection.
        modules.clear();

        if (handler != null) {
            // Pending work is discarded before the thread's looper is stopped. Both fields are
            // nulled so the next internalInit creates a fresh pair.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        if (sbn == null) {
            return;
        }

        for (NotificationListenerServiceModule module : modules) {
            try {
                module.onNotificationRemoved(sbn);
            } catch (Exception e) {
                AppLogger.error("GNCSListenerService.onNotificationRemoved", e);
            }
        }
    }

    @Override
    public void onNotificationRemoved(final StatusBarNotification sbn,
             final RankingMap rankingMap) {
        // The ranking map is not used; removal goes through the single-argument path.
        onNotificationRemoved(sbn);
    }
}
