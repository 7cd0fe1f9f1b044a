/*
 * Callbacks for A2DP connection changes, one per new state, each given the state before the change
 * and the device concerned.
 */
package app.audio;

import android.bluetooth.BluetoothDevice;

public interface A2dpListener {
    void onConnected(int previousState, BluetoothDevice device);

    void onConnecting(int previousState, BluetoothDevice device);

    void onDisconnected(int previousState, BluetoothDevice device);

    void onDisconnecting(int previousState, BluetoothDevice device);
}
