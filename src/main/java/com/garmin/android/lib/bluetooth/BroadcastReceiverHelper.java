/*
 * Process-wide hub that fans Bluetooth system events out to registered listeners. getInstance
 * lazily creates the single instance under the class lock. registerReceivers registers a
 * BluetoothBroadcastReceiver for adapter-state, ACL-disconnect, disconnect-requested and
 * bond-state broadcasts. The package-private notify methods call each listener in turn, on the
 * thread that called them.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class BroadcastReceiverHelper {

    private static BroadcastReceiverHelper instance;
    /**
     * A copy-on-write set lets the notify loops iterate while other threads add listeners, and it
     * holds a given listener object at most once.
     */
    Set<Listener> listeners = new CopyOnWriteArraySet<>();

    private BroadcastReceiverHelper() {
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized BroadcastReceiverHelper getInstance() {
        if (instance == null) {
            instance = new BroadcastReceiverHelper();
        }
        return instance;
    }

    /**
     * Each notify method walks a snapshot of the set, so a listener added during a notification is
     * first called on the next event.
     */
    void notifyAclConnected(BluetoothDevice device) {
        for (Listener listener : listeners) {
            listener.onAclConnected(device);
        }
    }

    void notifyAclDisconnected(BluetoothDevice device) {
        for (Listener listener : listeners) {
            listener.onAclDisconnected(device);
        }
    }

    void notifyBluetoothStateChanged(int state) {
        for (Listener listener : listeners) {
            listener.onBluetoothStateChanged(state);
        }
    }

    void notifyAclDisconnectRequested(BluetoothDevice device) {
        for (Listener listener : listeners) {
            listener.onAclDisconnectRequested(device);
        }
    }

    void notifyBondStateChanged(BluetoothDevice device) {
        for (Listener listener : listeners) {
            listener.onBondStateChanged(device);
        }
    }

    /**
     * Each call creates and registers one more receiver; no reference to it is kept, so this class
     * cannot unregister it.
     */
    public void registerReceivers(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        // Register for Bluetooth State changed event, invoked when Bluetooth is turned ON/OFF
        intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");

        // Register for ACL disconnect event
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);

        // Register for ACL disconnect requested event
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);

        // Register for Bond state change
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        BluetoothBroadcastReceiver bluetoothBroadcastReceiver = new BluetoothBroadcastReceiver();
        // Register the bluetooth broadcast receiver to receive bluetooth state change events
        context.registerReceiver(bluetoothBroadcastReceiver, intentFilter);
    }


    /**
     * Only onAclConnected must be implemented; the other callbacks default to doing nothing.
     */
    public static abstract class Listener {
        public abstract void onAclConnected(BluetoothDevice device);

        public void onAclDisconnected(BluetoothDevice device) {
        }

        public void onBondStateChanged(BluetoothDevice device) {
        }

        public void onAclDisconnectRequested(BluetoothDevice device) {
        }

        public void onBluetoothStateChanged(int mAdapterState) {
        }

    }

    /**
     * This class offers no way to remove a listener, so each one stays registered for the life of
     * the singleton.
     */
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

}
