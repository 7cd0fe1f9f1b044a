/*
 * Watches system ACL connect and disconnect broadcasts for one Bluetooth device. Ten seconds after
 * a connect for that device's address, it calls the registered listener's onAclConnected on the
 * main thread. registerListener replaces any earlier listener and registers this receiver for both
 * actions on the held context. unregisterListener drops the listener, cancels any pending delayed
 * callback and unregisters the receiver. The context and the listener are both held weakly, so if
 * either has been collected, registration is skipped or the callback does nothing.
 */
package com.garmin.android.lib.ble;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.garmin.android.lib.base.CompatUtils;
import com.garmin.android.lib.base.system.AppLogger;

import java.lang.ref.WeakReference;

public class AclReceiver extends BroadcastReceiver {
    private static final String TAG = "a";

    /**
     * Bound to the main looper, so the delayed connect callback runs on the main thread whichever
     * thread delivered the broadcast; it also lets unregisterListener cancel every pending
     * callback in one call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Weak so this receiver does not keep the context alive; each use re-reads it and skips the
     * work when it is gone.
     */
    private final WeakReference contextRef;

    public interface AclListener {
        void onAclConnected();
    }

    /**
     * Weak reference to the current listener; null until registerListener runs and again after
     * unregisterListener.
     */
    private WeakReference listenerRef;

    /**
     * Only broadcasts whose device extra has this device's address are acted on; broadcasts for
     * other addresses are only logged.
     */
    private BluetoothDevice device;

    public AclReceiver(BluetoothDevice device, Context context) {
        this.device = device;
        this.contextRef = new WeakReference<>(context);
    }

    public void registerListener(AclListener aclListener) {
        AppLogger.areaDebug("log.ble.device.general", TAG, BluetoothUtils.describeDevice(this.device) + " registerAdapter");

        // An existing registration is torn down first, which also cancels any pending callback
        // meant for the old listener.
        if (listenerRef != null) {
            unregisterListener();
        }

        listenerRef = new WeakReference<>(aclListener);

        // If the context has been collected, the listener is stored but the receiver is not
        // registered, so no broadcast arrives and onAclConnected is never called.
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            IntentFilter aclConnectFilter = new IntentFilter();
            aclConnectFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            aclConnectFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            context.registerReceiver(this, aclConnectFilter);
        }
    }

    public void unregisterListener() {
        AppLogger.areaDebug("log.ble.device.general", TAG, BluetoothUtils.describeDevice(this.device) + " unregisterAdapter");

        this.listenerRef = null;

        // A null token removes every pending callback and message on this handler, including a
        // connect callback still inside its ten-second delay.
        handler.removeCallbacksAndMessages(null);

        Context context = (Context) contextRef.get();
        if (context != null) {
            // Android throws IllegalArgumentException when the receiver is not registered, for
            // example when unregisterListener runs twice or when registration was skipped because
            // the context was gone.
            try {
                context.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                // Receiver is not registered, ignore.
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action == null) {
            return;
        }

        // The device extra says which remote device the ACL event concerns; a broadcast without it
        // is ignored.
        BluetoothDevice bluetoothDevice = (BluetoothDevice) CompatUtils.getParcelableExtraCompat(intent, "android.bluetooth.device.extra.DEVICE", BluetoothDevice.class);

        if (bluetoothDevice != null) {
            // Addresses are compared as strings, so a different BluetoothDevice object with the
            // same address still matches.
            if (bluetoothDevice.getAddress().equals(device.getAddress())) {
                AppLogger.areaDebug("log.ble.device.general", TAG, BluetoothUtils.describeDevice(this.device) + " onReceive action: " + action);

                // Map the action to an index via its hash, then confirm with equals
                byte actionIndex = -1;
                switch (action.hashCode()) {
                    case -301431627:
                        if (action.equals("android.bluetooth.device.action.ACL_CONNECTED")) {
                            // Connect maps to 1 and disconnect to 0; any other action keeps -1.
                            actionIndex = 1;
                        }
                        break;
                    case 1821585647:
                        if (action.equals("android.bluetooth.device.action.ACL_DISCONNECTED")) {
                            actionIndex = 0;
                        }
                        break;
                    default:
                        break;
                }

                // Only an ACL connect schedules the delayed listener callback
                switch (actionIndex) {
                    case 1:
                        // Each connect posts its own callback, so two connects within ten seconds
                        // lead to two calls unless unregisterListener cancels them in between.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppLogger.areaDebug("log.ble.device.general", AclReceiver.TAG, BluetoothUtils.describeDevice(AclReceiver.this.device) + " onReceive mAclConnectionRunnable");
                                // The listener is read when the delay expires, not when the
                                // broadcast arrived, so the call reaches whichever listener is
                                // registered at that moment.
                                AclListener aclListener = (AclListener) AclReceiver.this.listenerRef.get();
                                if (aclListener != null) {
                                    aclListener.onAclConnected();
                                }

                            }
                        }, 10000L);
                        break;
                    default:
                        break;
                }
            } else {
                AppLogger.areaDebug("log.ble.device.general", TAG, BluetoothUtils.describeDevice(this.device) + " onReceive wrong device: [" + bluetoothDevice.getName() + ", " + bluetoothDevice.getAddress() + "]");
            }
        }
    }
}
