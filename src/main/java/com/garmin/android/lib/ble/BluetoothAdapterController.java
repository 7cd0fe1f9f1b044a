/*
 * Turns the Bluetooth adapter on or off through one shared instance, and acts only when the
 * adapter is not already in the requested state. Each call gets the context from a weak reference,
 * checks Bluetooth permission with it, and calls the adapter directly only on Android releases
 * before Tiramisu. On newer releases, without permission, or when the context has been collected,
 * it only logs and returns. Nothing is returned, so the caller can see success only in the
 * adapter's later state.
 */
package com.garmin.android.lib.ble;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;

import com.garmin.android.lib.base.system.AppLogger;

import java.lang.ref.WeakReference;

import permission.BluetoothPermissionChecker;

public final class BluetoothAdapterController {
    public static final BluetoothAdapterController INSTANCE = new BluetoothAdapterController();
    private static final String TAG;

    static {
        // The log tag comes from the Kotlin class name; when that name is null or "Companion", the
        // enclosing class's simple name is used, so a companion object logs under its outer class.
        String simpleName = Reflection.getOrCreateKotlinClass(BluetoothAdapterController.class).getSimpleName();
        if (Intrinsics.areEqual(simpleName, "Companion") || simpleName == null) {
            simpleName = BluetoothAdapterController.class.getEnclosingClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
        }
        TAG = simpleName;
    }

    private BluetoothAdapterController() {
    }

    public final void enableBluetooth(WeakReference<Context> aContext, BluetoothAdapter aBluetoothAdapter) {
        Intrinsics.checkNotNullParameter(aContext, "aContext");
        Intrinsics.checkNotNullParameter(aBluetoothAdapter, "aBluetoothAdapter");
        // An adapter that is already enabled means nothing to do, so no permission check or log
        // happens.
        if (!aBluetoothAdapter.isEnabled()) {
            Context context = aContext.get();
            if (context != null) {
                if (BluetoothPermissionChecker.Companion.hasBluetoothPermission(context)) {
                    // Below Tiramisu the adapter's own enable call is used; from Tiramisu on, the
                    // request is refused with an error log.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        aBluetoothAdapter.enable();
                        return;
                    }
                    AppLogger.error(TAG, "Enabling Bluetooth is not supported in this version of Android");
                    return;
                }
                AppLogger.error(TAG, "No Bluetooth permission to enable");
                return;
            }
            // A cleared weak reference is logged only at debug level, unlike the permission and
            // release failures.
            AppLogger.debug(TAG, "No context");
        }
    }

    public final void disableBluetooth(WeakReference<Context> aContext, BluetoothAdapter aBluetoothAdapter) {
        Intrinsics.checkNotNullParameter(aContext, "aContext");
        Intrinsics.checkNotNullParameter(aBluetoothAdapter, "aBluetoothAdapter");
        // Mirrors enableBluetooth: only an enabled adapter is touched, with the same context,
        // permission and release checks.
        if (aBluetoothAdapter.isEnabled()) {
            Context context = aContext.get();
            if (context != null) {
                if (BluetoothPermissionChecker.Companion.hasBluetoothPermission(context)) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        aBluetoothAdapter.disable();
                        return;
                    }
                    AppLogger.error(TAG, "Disabling Bluetooth is not supported in this version of Android");
                    return;
                }
                AppLogger.error(TAG, "No Bluetooth permission to disable");
                return;
            }
            AppLogger.debug(TAG, "No context");
        }
    }
}
