/*
 * Runs one bonding attempt for a single device and reports the outcome to a set of observers.
 * ensureBond reads the device's live bond state, then either notifies at once, waits on an attempt
 * already in progress, or registers the bond-state receiver and calls createBond with a timeout.
 * The receiver calls back into onBondStateChanged, and a NONE or BONDED broadcast, the timeout, or
 * cancelBond all end in handleBondAttemptComplete. That method clears the timeout, notifies
 * observers with the device's current state and unregisters the receiver. The timeout runs on a
 * main-looper handler, and the receiver holds this object only weakly.
 */
package com.garmin.android.lib.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.garmin.android.lib.base.system.AppLogger;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class BluetoothDeviceBonder implements BondController, BondStateCallback {
    private static String TAG = "u";
    /**
     * Fires on the main looper when no final broadcast has ended the attempt within the delay set
     * in ensureBond; cancelBond then completes it, so observers still hear once even if the system
     * never reports.
     */
    private final Runnable bondTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            AppLogger.error(BluetoothDeviceBonder.TAG, "[" + BluetoothDeviceBonder.this.device.getName() + "," + BluetoothDeviceBonder.this.device.getAddress() + "] mBondTimeoutRunnable");
            BluetoothDeviceBonder.this.cancelBond();
        }
    };
    private BondStateReceiver bondReceiver;
    private WeakReference<Context> contextRef;
    private BluetoothDevice device;
    /**
     * Bound to the main looper, so the timeout runs on the main thread whichever thread called
     * ensureBond.
     */
    private final Handler handler;
    /**
     * A set, so adding the same observer twice still notifies it only once per event.
     */
    private Set<BondingObserverIntf> observers;

    public BluetoothDeviceBonder(BluetoothDevice aDevice, BondStateReceiver aBondReceiver, Context aContext) {
        this.handler = new Handler(Looper.getMainLooper());
        this.observers = new HashSet();
        this.device = aDevice;
        this.contextRef = new WeakReference<>(aContext);
        this.bondReceiver = aBondReceiver;
        // The receiver gets only a weak reference, so a registered receiver does not keep this
        // bonder alive; if the bonder is collected, the receiver logs instead of calling back.
        this.bondReceiver.setBondingObserver(new WeakReference(this));
    }

    /**
     * The pending timeout is removed before notifying, so a broadcast completion and a later
     * timeout cannot both report the same attempt.
     */
    private void handleBondAttemptComplete() {
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + this.device.getName() + "," + this.device.getAddress() + "] handleBondAttemptComplete");
        this.handler.removeCallbacks(this.bondTimeoutRunnable);
        notifyObservers();
        unregisterBondingCallback();
    }

    private void notifyObservers() {
        // Iterates over a copy so observers can remove themselves inside BondStateChanged without
        // a ConcurrentModificationException; each observer receives the state read fresh from the
        // device, not the broadcast's value.
        Iterator iterator = new HashSet<>(this.observers).iterator();
        while (iterator.hasNext()) {
            ((BondingObserverIntf) iterator.next()).BondStateChanged(getBondState());
        }
    }

    private void registerBondingCallback() {
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + this.device.getName() + "," + this.device.getAddress() + "] registerBondingCallback");
        Context context = this.contextRef.get();
        if (context != null) {
            // Filters only on the bond-state action; the receiver itself drops broadcasts for
            // other device addresses.
            context.registerReceiver(this.bondReceiver, new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED"));
            AppLogger.areaDebug("log.ble.device.general", TAG, "[" + this.device.getName() + "," + this.device.getAddress() + "] registerBondingCallback successful register");
        }
    }

    /**
     * Any platform value outside the three bond constants maps to NONE, so the receiver's
     * Integer.MIN_VALUE default for a missing extra also shows as NONE.
     */
    private BondState toBondState(int aState) {
        switch (aState) {
            case BluetoothDevice.BOND_NONE:
                return BondState.NONE;
            case BluetoothDevice.BOND_BONDING:
                return BondState.BONDING;
            case BluetoothDevice.BOND_BONDED:
                return BondState.BONDED;
            default:
                return BondState.NONE;
        }
    }

    private void unregisterBondingCallback() {
        AppLogger.areaDebug("log.ble.device.general", TAG, "[" + this.device.getName() + "," + this.device.getAddress() + "] unregisterBondingCallback");
        Context context = this.contextRef.get();
        if (context != null) {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example when cancelBond runs twice or before any ensureBond; that
            // case is ignored.
            try {
                context.unregisterReceiver(this.bondReceiver);
                AppLogger.areaDebug("log.ble.device.general", TAG, "[" + this.device.getName() + "," + this.device.getAddress() + "] unregisterBondingCallback successful unregister");
            } catch (IllegalArgumentException e) {
            }
        }
    }

    @Override
    public void removeObserver(BondingObserverIntf aObserver) {
        this.observers.remove(aObserver);
    }

    @Override
    public void ensureBond() {
        int bondState = this.device.getBondState();
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(this.device.getName());
        sb.append(", ");
        sb.append(this.device.getAddress());
        sb.append("] ensureBond theBondState: ");
        sb.append(toBondState(bondState));
        AppLogger.areaDebug("log.ble.device.general", TAG, sb.toString());
        // BONDING only registers the receiver and waits for broadcasts, without scheduling a
        // timeout; BONDED notifies at once and registers nothing; NONE falls through to start a
        // new bond.
        if (bondState != BluetoothDevice.BOND_NONE) {
            if (bondState == BluetoothDevice.BOND_BONDING) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("[");
                sb2.append(this.device.getName());
                sb2.append(",");
                sb2.append(this.device.getAddress());
                sb2.append("] Already bonding");
                AppLogger.areaDebug("log.ble.device.general", TAG, sb2.toString());
                registerBondingCallback();
            } else if (bondState == BluetoothDevice.BOND_BONDED) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("[");
                sb3.append(this.device.getName());
                sb3.append(",");
                sb3.append(this.device.getAddress());
                sb3.append("] bonded!");
                AppLogger.areaDebug("log.ble.device.general", TAG, sb3.toString());
                notifyObservers();
            }
            return;
        }
        // The receiver is registered before createBond, so a broadcast sent right after the call
        // is not missed.
        registerBondingCallback();
        StringBuilder sb4 = new StringBuilder();
        sb4.append("[");
        sb4.append(this.device.getName());
        sb4.append(",");
        sb4.append(this.device.getAddress());
        sb4.append("] mDevice.createBond()");
        AppLogger.areaDebug("log.ble.device.general", TAG, sb4.toString());
        if (this.device.createBond()) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append("[");
            sb5.append(this.device.getName());
            sb5.append(",");
            sb5.append(this.device.getAddress());
            sb5.append("] Creating Bond");
            AppLogger.areaDebug("log.ble.device.general", TAG, sb5.toString());
            // Handler delays are in milliseconds, so the attempt is cancelled after 20 seconds
            // unless a NONE or BONDED broadcast completes it first.
            this.handler.postDelayed(this.bondTimeoutRunnable, 20000);
        } else {
            StringBuilder sb6 = new StringBuilder();
            sb6.append("[");
            sb6.append(this.device.getName());
            sb6.append(",");
            sb6.append(this.device.getAddress());
            sb6.append("] Failed to start bonding");
            AppLogger.areaDebug("log.ble.device.general", TAG, sb6.toString());
            // A refused createBond is logged as an error only when the state is not NONE; either
            // way observers hear the current state at once.
            if (getBondState() != BondState.NONE) {
                StringBuilder sb7 = new StringBuilder();
                sb7.append("[");
                sb7.append(this.device.getName());
                sb7.append(",");
                sb7.append(this.device.getAddress());
                sb7.append("] Failed to start bonding but bond state is not none!");
                AppLogger.error(TAG, sb7.toString());
            }
            notifyObservers();
        }
    }

    @Override
    public void cancelBond() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(this.device.getName());
        sb.append(",");
        sb.append(this.device.getAddress());
        sb.append("] cancelBond");
        AppLogger.areaDebug("log.ble.device.general", TAG, sb.toString());
        // Makes no platform cancel call; it only ends this attempt on this side, so the device can
        // still finish bonding at the system level afterwards.
        handleBondAttemptComplete();
    }

    @Override
    public void onBondStateChanged(int aBondState, int aBondPrevState, int aBondReason) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(this.device.getName());
        sb.append(",");
        sb.append(this.device.getAddress());
        sb.append("] New State: ");
        sb.append(toBondState(aBondState));
        sb.append(" Actual State: ");
        sb.append(getBondState());
        sb.append(" Previous State: ");
        sb.append(toBondState(aBondPrevState));
        sb.append(" Reason: ");
        sb.append(aBondReason);
        AppLogger.areaDebug("log.ble.device.general", TAG, sb.toString());
        BluetoothDevice bluetoothDevice = this.device;
        // Compares the broadcast's state with the device's live state and only logs a mismatch;
        // the branches below still act on the broadcast value.
        if (bluetoothDevice != null && aBondState != bluetoothDevice.getBondState()) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("[");
            sb2.append(this.device.getName());
            sb2.append(",");
            sb2.append(this.device.getAddress());
            sb2.append("] Error! Bonding state is not consistent!  aState: ");
            sb2.append(toBondState(aBondState));
            sb2.append(", mDevice.getBondState state: ");
            sb2.append(toBondState(this.device.getBondState()));
            AppLogger.error(TAG, sb2.toString());
        }
        // NONE and BONDED both end the attempt; BONDING is only logged, and the timeout keeps
        // running.
        if (aBondState == BluetoothDevice.BOND_NONE) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("[");
            sb3.append(this.device.getName());
            sb3.append(",");
            sb3.append(this.device.getAddress());
            sb3.append("] Cannot bond to device. Aborting connection attempts");
            AppLogger.error(TAG, sb3.toString());
            handleBondAttemptComplete();
        } else if (aBondState == BluetoothDevice.BOND_BONDING) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append("[");
            sb4.append(this.device.getName());
            sb4.append(",");
            sb4.append(this.device.getAddress());
            sb4.append("] Still bonding");
            AppLogger.areaDebug("log.ble.device.general", TAG, sb4.toString());
        } else if (aBondState == BluetoothDevice.BOND_BONDED) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append("[");
            sb5.append(this.device.getName());
            sb5.append(",");
            sb5.append(this.device.getAddress());
            sb5.append("] bonded!");
            AppLogger.areaDebug("log.ble.device.general", TAG, sb5.toString());
            handleBondAttemptComplete();
        }
    }

    @Override
    public boolean isBonding() {
        return this.device.getBondState() == BluetoothDevice.BOND_BONDING;
    }

    @Override
    public void addObserver(BondingObserverIntf aObserver) {
        this.observers.add(aObserver);
    }

    @Override
    public BondState getBondState() {
        return toBondState(this.device.getBondState());
    }

    @Override
    public boolean isBonded() {
        return this.device.getBondState() == BluetoothDevice.BOND_BONDED;
    }
}
