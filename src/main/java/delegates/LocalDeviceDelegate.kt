/*
 * Callback contract for each outcome of matching a found device against the saved ones. Most
 * methods receive the found device and its saved counterpart; the saved one is nullable where no
 * saved match may exist.
 */
package delegates

import model.DeviceSetupViewModel

/**
 * The app's store of locally saved devices, told the outcome of each reconciliation.
 */
interface LocalDeviceDelegate {
    fun getDevices(): Collection<DeviceSetupViewModel>

    fun updatePairedDevice(device: DeviceSetupViewModel, savedDevice: DeviceSetupViewModel)

    fun resolveMissingBond(device: DeviceSetupViewModel, savedDevice: DeviceSetupViewModel)

    /**
     * Called when the device is unpaired, with or without a saved match.
     */
    fun resolveUnpaired(device: DeviceSetupViewModel, savedDevice: DeviceSetupViewModel?)

    /**
     * The saved device is paired but its bond is not confirmed; createBond asks for the system
     * bond and tells whether that was started.
     */
    fun replaceDevice(device: DeviceSetupViewModel, savedDevice: DeviceSetupViewModel, createBond: () -> Boolean)

    /**
     * As in replaceDevice, createBond starts the system bond on demand and reports whether it
     * started; here the saved device may be absent.
     */
    fun addDevice(device: DeviceSetupViewModel, savedDevice: DeviceSetupViewModel?, createBond: () -> Boolean)

    fun resolveMismatch(device: DeviceSetupViewModel, savedDevice: DeviceSetupViewModel?)

    /**
     * Ignore and delete act on the found device alone, with no saved counterpart.
     */
    fun ignoreDevice(device: DeviceSetupViewModel)

    fun deleteDevice(device: DeviceSetupViewModel)
}
