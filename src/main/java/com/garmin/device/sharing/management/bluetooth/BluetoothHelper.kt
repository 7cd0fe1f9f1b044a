/*
 * Provides Bluetooth bonding. startBonding releases any current BondingHandler before starting a
 * new one for the given listener, all under one lock so concurrent calls can't leave two handlers
 * running. bondedAddresses returns the addresses of the default adapter's bonded devices as a set.
 */
package com.garmin.device.sharing.management.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.Context
import bonding.BluetoothBonding
import bonding.BondingHandler
import bonding.BondingListener
import devices.DeviceTags
import org.slf4j.LoggerFactory
import java.util.concurrent.CopyOnWriteArraySet

class BluetoothHelper(private val context: Context) : BluetoothBonding {
    class BTDisabledException : Exception("BT is unavailable")

    private val logger by lazy { LoggerFactory.getLogger(DeviceTags.tagFor("BluetoothHelper")) }
    private var bondingHandler: BondingHandler? = null
    private val lock = ByteArray(0)

    private val listeners = CopyOnWriteArraySet<Any>()

    override fun startBonding(bondingListener: BondingListener) {
        synchronized(lock) {
            bondingHandler?.release(context)
            bondingHandler = BondingHandler(bondingListener)
            bondingHandler?.start(context)
        }
    }

    @Throws(BTDisabledException::class)
    override fun bondedAddresses(): Collection<String> {
        val set = HashSet<String>()

        val adapter = BluetoothAdapter.getDefaultAdapter()
        // Both a missing and a disabled adapter throw, so an empty result only ever means no
        // bonded devices.
        if (adapter == null || adapter.isEnabled.not()) throw BTDisabledException()
        val bondedDevices = adapter.bondedDevices
        for (btDevice in bondedDevices) {
            set.add(btDevice.address)
        }

        return set
    }
}
