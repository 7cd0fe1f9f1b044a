/*
 * Holds the adapter, log interface and SpeakSession passed in once, and combines them with a
 * per-call device, protocol and status callback to build each KomodoConnection.
 */
package app.bluetooth.komodo;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.garmin.android.lib.bluetooth.BluetoothProtocols;
import com.garmin.android.lib.bluetooth.BluetoothLogIntf;

import kotlin.jvm.functions.Function1;

public final class BluetoothGeckoFactory {

    private final BluetoothAdapter bluetoothAdapter;
    private final BluetoothLogIntf foregroundServiceHelper;
    private final SpeakSession gecko;

    public BluetoothGeckoFactory(BluetoothAdapter mBluetoothAdapter,
                                 BluetoothLogIntf mForegroundServiceHelper,
                                 SpeakSession mGecko)
    {
        bluetoothAdapter = mBluetoothAdapter;
        foregroundServiceHelper = mForegroundServiceHelper;
        gecko = mGecko;
    }

    /**
     * Every connection built here shares the same adapter, log object and SpeakSession; only the
     * device, protocol and callback differ from call to call.
     */
    public KomodoConnection createConnection(BluetoothDevice aBluetoothDevice, BluetoothProtocols.LexProtocol aLexProtocol, Function1 aStatusCallback) {
        return new KomodoConnection(
                bluetoothAdapter, aBluetoothDevice, foregroundServiceHelper, gecko, aStatusCallback, aLexProtocol);
    }
}
