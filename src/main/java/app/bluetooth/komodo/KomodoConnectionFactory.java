/*
 * Wraps a BluetoothGeckoFactory built once from the adapter, the log helper and the SpeakSession
 * singleton. Each create call is forwarded to it unchanged, including the status callback that
 * receives connection state changes.
 */
package app.bluetooth.komodo;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.garmin.android.lib.bluetooth.BluetoothLogIntf;
import com.garmin.android.lib.bluetooth.BluetoothProtocols;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Makes the KomodoConnection that GeckoConnectionManager opens to a device; every connection
 * runs its Gecko session on the process-wide SpeakSession.
 */
public final class KomodoConnectionFactory {
    private final BluetoothGeckoFactory factory;

    public KomodoConnectionFactory(BluetoothAdapter aBluetoothAdapter, BluetoothLogIntf aForegroundServiceHelper) {
        // SpeakSession.getInstance is called only here, so the session is fixed when this factory
        // is built rather than looked up for each connection.
        this.factory = new BluetoothGeckoFactory(aBluetoothAdapter, aForegroundServiceHelper, SpeakSession.getInstance());
    }

    public KomodoConnection create(BluetoothDevice aDevice, BluetoothProtocols.LexProtocol aLexProtocol, Function1<KomodoConnection.ConnectionState, Unit> aStatusCallback) {
        return this.factory.createConnection(aDevice, aLexProtocol, aStatusCallback);
    }
}
