/*
 * Each ACL broadcast is matched to a saved device by address. The saved record, not the live
 * device, supplies the unit id, the product number and the bonded flag that go to the config.
 */
package broadcast

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.devices.DeviceManager
import com.garmin.android.lib.base.CompatUtils

/**
 * Turns the system's link (ACL) broadcasts for the user's saved devices into the config's
 * onDeviceConnected and onDeviceDisconnected calls.
 */
class DeviceBroadcastReceiver(
    private val context: Context,
    private val manager: DeviceManager,
    private val config: DeviceManager.DeviceManagerConfig
) : BroadcastReceiver() {

    fun start() {
        val filter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        }
        // This method has no registered flag, so calls to start and stop must be paired by the
        // caller.
        context.registerReceiver(this, filter)
    }

    fun stop() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so calling stop twice is harmless.
            context.unregisterReceiver(this)
        } catch (e: IllegalArgumentException) {
            // not registered
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val device = CompatUtils.getParcelableExtraCompat(intent, BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java) as BluetoothDevice?
            ?: return
        // Addresses are compared without regard to case, and the first match wins; a device that
        // is not in the list is ignored.
        val saved = config.getDevicesForConnections().firstOrNull { it.address.equals(device.address, ignoreCase = true) }
            ?: return
        // Actions other than the two registered ones fall through without a call.
        when (intent.action) {
            BluetoothDevice.ACTION_ACL_CONNECTED -> config.onDeviceConnected(saved.unitId, saved.productNumber, saved.isBonded)
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> config.onDeviceDisconnected(saved.unitId, saved.productNumber, saved.isBonded)
        }
    }
}
