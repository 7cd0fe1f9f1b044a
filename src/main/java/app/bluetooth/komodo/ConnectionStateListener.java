/*
 * Callback through which SpeakBluetoothManager reports each connection state change to registered
 * observers.
 */
package app.bluetooth.komodo;

public interface ConnectionStateListener {
    void onConnectionStateChanged(SpeakBluetoothManager.ConnectionState state);
}
