/*
 * Bonds with one Bluetooth device at a time and reports the outcome through a BondCallback.
 * bondToDevice stores the target device and callback and registers a receiver for bond-state
 * broadcasts. It then checks the device's current bond state and calls createBond when needed; the
 * receiver settles the attempt as later broadcasts arrive. bondingDevice, callback and the
 * receiver registration together form the pending state, and each path that invokes the callback
 * clears that state through resetBondState first. The Context is held weakly, so registering and
 * unregistering do nothing once it has been collected.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.garmin.android.lib.base.CompatUtils;
import com.garmin.android.lib.base.system.AppLogger;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BondingManager {
    public static final BondingManagerCompanion Companion = new BondingManagerCompanion(null);
    private static final String TAG = BondingManager.class.getSimpleName();
    /**
     * Logs adapter state at the start of each bondToDevice call and on each bond-state broadcast.
     */
    private final AdapterStateLogger adapterStateLogger;
    private final BroadcastReceiver bondStateReceiver;
    /**
     * Device of the attempt in progress, or null when idle; the receiver acts only on broadcasts
     * for this device.
     */
    private BluetoothDevice bondingDevice;
    /**
     * Callback of the pending attempt. A non-null value means an attempt is in progress, which
     * bondToDevice checks so it can end an earlier attempt.
     */
    private BondCallback callback;
    /**
     * Weak, so the manager does not keep the Context alive; registerBondReceiver and
     * unregisterBondReceiver skip their work once it is gone.
     */
    private final WeakReference contextRef;

    public interface BondCallback {
        void onBondFailed(BluetoothDevice bluetoothDevice);

        void onBonded(BluetoothDevice bluetoothDevice);
    }

    public static final class BondingManagerCompanion {
        private BondingManagerCompanion() {
        }

        public BondingManagerCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public BondingManager(Context aContext, AdapterStateLogger mAdapterStateLogger) {
        Intrinsics.checkNotNullParameter(aContext, "aContext");
        Intrinsics.checkNotNullParameter(mAdapterStateLogger, "mAdapterStateLogger");
        this.adapterStateLogger = mAdapterStateLogger;
        this.contextRef = new WeakReference(aContext);
        this.bondStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context aContext, Intent aIntent) {
                Intrinsics.checkNotNullParameter(aContext, "aContext");
                Intrinsics.checkNotNullParameter(aIntent, "aIntent");
                // A broadcast without a device extra cannot be matched to the pending attempt, so
                // it is only logged.
                BluetoothDevice device = (BluetoothDevice) CompatUtils.getParcelableExtraCompat(aIntent, "android.bluetooth.device.extra.DEVICE", BluetoothDevice.class);
                if (device == null) {
                    BondingManager.this.logMessage("Null device received in bond state receiver");
                    return;
                }
                // Integer.MIN_VALUE marks a missing bond-state extra and is handled as its own
                // case below.
                int bondState = aIntent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                AdapterStateLogger logger = BondingManager.this.adapterStateLogger;
                logger.logAdapterState("ACTION_BOND_STATE_CHANGED");
                BondingManager.this.logMessage("Bluetooth device bond state changed: " + device + ", " + BondingManager.this.describeBondState(bondState));
                // Broadcasts for any other device are logged as errors and leave the state
                // untouched. This includes every broadcast that arrives while no attempt is
                // pending and bondingDevice is null.
                if (Intrinsics.areEqual(device, BondingManager.this.bondingDevice)) {
                    switch (bondState) {
                        // With the bond state missing, the attempt ends and the callback receives
                        // onBondFailed through notifyCallbackBonded.
                        case Integer.MIN_VALUE:
                            BondingManager.this.notifyCallbackBonded(device);
                            return;
                        case BluetoothDevice.BOND_NONE:
                            BondingManager.this.logMessage("Unbond Reason: " + BondingManager.this.describeUnbondReason(aIntent));
                            Integer reason = Integer.valueOf(aIntent.getIntExtra("android.bluetooth.device.extra.REASON", Integer.MIN_VALUE));
                            // On API level 33 (TIRAMISU), or when the reason is 9 (labelled
                            // Removed in describeUnbondReason), BOND_NONE is ignored and the
                            // attempt stays pending. Otherwise the attempt ends with onBondFailed.
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU || reason.equals(9)) {
                                return;
                            }
                            BondingManager.this.notifyCallbackBonded(device);
                            return;
                        // Intermediate state; the attempt stays pending until a later broadcast.
                        case BluetoothDevice.BOND_BONDING:
                            return;
                        case BluetoothDevice.BOND_BONDED:
                            // The callback is read before resetBondState nulls it, so it can still
                            // be invoked after the state is cleared.
                            BondCallback originalCallback = BondingManager.this.callback;
                            BondingManager.this.resetBondState();
                            if (originalCallback != null) {
                                originalCallback.onBonded(device);
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                } else {
                    AppLogger.error(BondingManager.TAG, "bond state changed for unexpected device " + device);
                }
            }
        };
    }

    /**
     * Turns the reason extra into a log label. Values outside 1 to 9 become "Unknown Reason: "
     * plus the number; this includes a missing extra, which is read as Integer.MIN_VALUE.
     */
    private final String describeUnbondReason(Intent intent) {
        int reason = intent.getIntExtra("android.bluetooth.device.extra.REASON", Integer.MIN_VALUE);
        String reasonString;
        switch (reason) {
            case 1:
                reasonString = "Auth failed";
                break;
            case 2:
                reasonString = "Auth rejected";
                break;
            case 3:
                reasonString = "Auth canceled";
                break;
            case 4:
                reasonString = "Remote device down";
                break;
            case 5:
                reasonString = "Discovery in progress";
                break;
            case 6:
                reasonString = "Auth timeout";
                break;
            case 7:
                reasonString = "Repeated attempts";
                break;
            case 8:
                reasonString = "Remote auth canceled";
                break;
            case 9:
                reasonString = "Removed";
                break;
            default:
                reasonString = "Unknown Reason: " + reason;
                break;
        }
        return reasonString;
    }

    /**
     * Gives a log label for a bond state; an unmatched value such as 99 returns "unknown bondState
     * 99".
     */
    private final String describeBondState(int bondState) {
        String stateString = null;
        switch (bondState) {
            case BluetoothDevice.BOND_NONE:
                stateString = "BOND_NONE";
                break;
            case BluetoothDevice.BOND_BONDING:
                stateString = "BOND_BONDING";
                break;
            case BluetoothDevice.BOND_BONDED:
                stateString = "BOND_BONDED";
                break;
            case Integer.MIN_VALUE:
                stateString = "ERROR";
                break;
        }
        if (stateString == null) {
            return "unknown bondState " + bondState;
        }
        return stateString;
    }

    /**
     * Ends the pending attempt by calling onBondFailed. State is cleared before the call. A
     * callback that starts a new bondToDevice is therefore not treated as a second concurrent
     * attempt, and its new state is not wiped afterwards.
     */
    private final void notifyCallbackBonded(BluetoothDevice device) {
        BondCallback lastCallback = this.callback;
        resetBondState();
        if (lastCallback != null) {
            lastCallback.onBondFailed(device);
        }
    }

    private final void logMessage(String msg) {
        AppLogger.areaDebug("log.bluetooth.device.bonding", TAG, msg);
    }

    /**
     * Listens only for bond-state-changed broadcasts. bondToDevice calls it before createBond, so
     * no broadcast caused by that call is missed.
     */
    private final void registerBondReceiver() {
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            context.registerReceiver(this.bondStateReceiver, new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED"));
        }
    }

    private final void unregisterBondReceiver() {
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            BluetoothExtensionsKt.unregisterReceiverQuietly(context, this.bondStateReceiver);
        }
    }

    /**
     * Starts a bond attempt. Any attempt already pending is ended first with onBondFailed on its
     * callback, passing the new device, so the earlier callback is not left waiting.
     */
    public final void bondToDevice(BluetoothDevice aDevice, BondCallback aCallback) {
        Intrinsics.checkNotNullParameter(aDevice, "aDevice");
        Intrinsics.checkNotNullParameter(aCallback, "aCallback");
        BondCallback lastCallback = this.callback;
        if (lastCallback != null) {
            AppLogger.error(TAG, "bondToDevice called while already bonding.");
            resetBondState();
            lastCallback.onBondFailed(aDevice);
        }
        // The pending state and receiver are set up before the bond state is read, so broadcasts
        // triggered by createBond below reach the receiver.
        this.bondingDevice = aDevice;
        this.callback = aCallback;
        registerBondReceiver();
        this.adapterStateLogger.logAdapterState("bondToDevice");
        try {
            int bondState = aDevice.getBondState();
            switch (bondState) {
                case BluetoothDevice.BOND_NONE:
                    // A true result only means the request started; the outcome arrives through
                    // the receiver.
                    if (aDevice.createBond()) {
                        logMessage("attempting to bond to " + aDevice);
                        return;
                    }
                    AppLogger.error(TAG, "Bonding failed immediately. for " + aDevice);
                    BondCallback originalCallback = this.callback;
                    resetBondState();
                    if (originalCallback != null) {
                        originalCallback.onBondFailed(aDevice);
                        return;
                    }
                    return;
                // A bond already in progress is left for the receiver to finish.
                case BluetoothDevice.BOND_BONDING:
                    logMessage("createBond called for device that is already bonding " + aDevice + " ");
                    return;
                // If the device is already bonded, createBond is still called, and success is then
                // reported at once without waiting for a broadcast.
                case BluetoothDevice.BOND_BONDED:
                    AppLogger.error(TAG, "createBond called for device that is already bonded " + aDevice);
                    aDevice.createBond();
                    BondCallback originalCallback2 = this.callback;
                    resetBondState();
                    if (originalCallback2 != null) {
                        originalCallback2.onBonded(aDevice);
                        return;
                    }
                    return;
                // Any other state leaves the attempt pending with the receiver registered.
                default:
                    return;
            }
        } catch (SecurityException e) {
            AppLogger.errorWithThrowable(TAG, "bondToDevice called without needed bluetooth permissions", e);
            BondCallback originalCallback3 = this.callback;
            resetBondState();
            if (originalCallback3 != null) {
                originalCallback3.onBondFailed(aDevice);
            }
        }
    }

    /**
     * Clears the pending attempt and unregisters the receiver without calling the callback, so
     * callers can use it to abandon an attempt silently.
     */
    public final void resetBondState() {
        this.bondingDevice = null;
        this.callback = null;
        unregisterBondReceiver();
    }
}
