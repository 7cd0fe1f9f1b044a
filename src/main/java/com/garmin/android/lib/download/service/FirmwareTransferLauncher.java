/*
 * Sends START or STOP commands for a client id to FirmwareTransferService. Each command builds one
 * intent and binds to the service with it. Once the binder resolves to the live service, the
 * launcher starts that same intent as a foreground service and then calls the service's
 * startForegroundNotification. A foreground-start refusal on Android 12 and later is logged and
 * reported through the analytics function. Any other exception is only logged. Each command opens
 * its own binding, and the connection callback releases it.
 */
package com.garmin.android.lib.download.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.garmin.android.lib.base.system.AppLogger;

import app.bluetooth.komodo.ForegroundStartErrors;

import java.lang.ref.Reference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.garmin.android.lib.download.FirmwareTransferServiceHelperIntf;

/**
 * Stateless apart from the application context and the reporter, so start and stop can be called
 * repeatedly, and each call opens its own short-lived binding.
 */
public final class FirmwareTransferLauncher implements FirmwareTransferServiceHelperIntf {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared with the anonymous connection, which logs under the launcher's tag rather than its
     * own.
     */
    private static final String TAG = FirmwareTransferLauncher.class.getSimpleName();
    private final Context mApplicationContext;
    /**
     * Invoked with a single descriptive string only when a foreground start is refused on Android
     * 12 or later; its return value is ignored.
     */
    private final Function1 mAnalyticsEventReporter;

    public FirmwareTransferLauncher(Context mApplicationContext, Function1 mAnalyticsEventReporter) {
        Intrinsics.checkNotNullParameter(mApplicationContext, "mApplicationContext");
        Intrinsics.checkNotNullParameter(mAnalyticsEventReporter, "mAnalyticsEventReporter");
        this.mApplicationContext = mApplicationContext;
        this.mAnalyticsEventReporter = mAnalyticsEventReporter;
    }

    /**
     * Resolves the live service only when the binder is the service's own ServiceBinder and its
     * reference still holds an instance. A binder of another type, a null reference or a cleared
     * reference logs an error and yields null.
     */
    public final FirmwareTransferService getServiceFromBinder(IBinder binder) {
        Intrinsics.checkNotNullParameter(binder, "<this>");
        FirmwareTransferService.ServiceBinder serviceBinder = null;
        if (binder instanceof FirmwareTransferService.ServiceBinder) {
            serviceBinder = (FirmwareTransferService.ServiceBinder) binder;
        }
        if (serviceBinder != null) {
            Reference reference = serviceBinder.getService();
            if (reference != null) {
                FirmwareTransferService service = (FirmwareTransferService) reference.get();
                if (service != null) {
                    return service;
                }
            }
        }
        AppLogger.error(TAG, "Could not get FirmwareTransferService from binder");
        return null;
    }

    /**
     * Both public commands only log and delegate to sendCommand, so START and STOP take the same
     * bind-then-start path.
     */
    @Override // FirmwareTransferServiceHelperIntf
    public void start(String aClientId) {
        Intrinsics.checkNotNullParameter(aClientId, "aClientId");
        AppLogger.verbose(TAG, "start " + aClientId);
        sendCommand(aClientId, FirmwareTransferService.Command.START);
    }

    @Override // FirmwareTransferServiceHelperIntf
    public void stop(String aClientId) {
        Intrinsics.checkNotNullParameter(aClientId, "aClientId");
        AppLogger.verbose(TAG, "stop " + aClientId);
        sendCommand(aClientId, FirmwareTransferService.Command.STOP);
    }

    /**
     * The intent carries the client id and command as extras under "CLIENT_ID_KEY" and
     * "COMMAND_KEY". The same instance is used both for binding and for startForegroundService, so
     * the started service receives both values.
     */
    private final void sendCommand(final String aClientId, final FirmwareTransferService.Command aCommand) {
        final Intent serviceIntent = new Intent(mApplicationContext, FirmwareTransferService.class);
        serviceIntent.putExtra("CLIENT_ID_KEY", aClientId);
        serviceIntent.putExtra("COMMAND_KEY", aCommand);
        // Inside the callbacks, `this` is this connection object, which is why the unbind in the
        // finally block releases exactly the binding made below.
        ServiceConnection connection = new ServiceConnection() {
            @Override // android.content.ServiceConnection
            public void onServiceDisconnected(ComponentName className) {
            }

            @Override // android.content.ServiceConnection
            public void onServiceConnected(ComponentName className, IBinder service) {
                // A null binder skips all work, including the start.
                if (service != null) {
                    FirmwareTransferLauncher firmwareTransferLauncher = FirmwareTransferLauncher.this;
                    try {
                        FirmwareTransferService bindingService = firmwareTransferLauncher.getServiceFromBinder(service);
                        if (bindingService != null) {
                            // The service is started in the foreground first, and only then asked
                            // to raise its notification. If getServiceFromBinder returns null,
                            // neither step runs.
                            firmwareTransferLauncher.mApplicationContext.startForegroundService(serviceIntent);
                            bindingService.startForegroundNotification();
                        }
                    } catch (Exception e) {
                        // ForegroundServiceStartNotAllowedException exists only from Android 12
                        // (API 31), hence the version check before classifying the exception. The
                        // return skips the generic log line below, but the finally block still
                        // runs.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ForegroundStartErrors.isForegroundStartNotAllowed(e)) {
                            AppLogger.error(FirmwareTransferLauncher.TAG, "ForegroundServiceStartNotAllowedException thrown for: " + aClientId + " " + aCommand);
                            firmwareTransferLauncher.mAnalyticsEventReporter.invoke("Android 12+, ForegroundServiceStartNotAllowedException thrown from the ForegroundServiceHelper");
                            return;
                        }
                        AppLogger.error(FirmwareTransferLauncher.TAG, "Unknown Exception thrown for: " + aClientId + " " + aCommand + ": " + e);
                    } finally {
                        // Unbinding happens on every path, once the steps above are done.
                        firmwareTransferLauncher.mApplicationContext.unbindService(this);
                    }
                }
            }
        };
        // bindService is only the first step: the command reaches the service through
        // onServiceConnected above, not here.
        try {
            // BIND_AUTO_CREATE creates the service if it is not running.
            // A RuntimeException from binding is logged, and the command is then dropped.
            mApplicationContext.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
        } catch (RuntimeException e) {
            AppLogger.error(TAG, "bindService failed " + aClientId + " " + aCommand + ": " + e);
        }
    }

    /**
     * Holds no members; the DefaultConstructorMarker constructor just delegates to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
