package bonding

import android.bluetooth.BluetoothDevice

/**
 * Told about every bond state change of a Bluetooth device, with the new and the previous state.
 */
interface BondingListener {
    fun onBondStateChanged(device: BluetoothDevice, new: Int, old: Int)
}
