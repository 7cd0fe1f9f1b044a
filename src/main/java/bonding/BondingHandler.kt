/*
 * The registered flag pairs start with release so the receiver is added at most once and removed
 * at most once. onReceive sends every bond change straight on to the listener given at
 * construction.
 */
package bonding

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.garmin.android.lib.base.CompatUtils

/**
 * Receives the system's bond state broadcasts while started and passes each change to the
 * listener.
 */
class BondingHandler(private val listener: BondingListener) : BroadcastReceiver() {
    private var registered = false

    /**
     * Calling this a second time does nothing, which avoids registering the same receiver twice.
     */
    fun start(context: Context) {
        if (!registered) {
            context.registerReceiver(this, IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED))
            registered = true
        }
    }

    fun release(context: Context) {
        if (registered) {
            // The flag is cleared before unregistering, so it stays cleared even if
            // unregisterReceiver throws.
            registered = false
            try {
                context.unregisterReceiver(this)
            } catch (e: IllegalArgumentException) {
                // already unregistered
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != BluetoothDevice.ACTION_BOND_STATE_CHANGED) {
            return
        }
        // A broadcast with no device extra is dropped, because the listener needs a device.
        val device = CompatUtils.getParcelableExtraCompat(intent, BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java) as BluetoothDevice?
            ?: return
        // A missing state extra arrives as BluetoothDevice.ERROR and is passed on unchanged.
        val new = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)
        val old = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.ERROR)
        listener.onBondStateChanged(device, new, old)
    }
}
