/*
 * startBonding hands over the listener for later changes; bondedAddresses answers at once.
 */
package bonding

/**
 * The system's Bluetooth bonds: watching them change and listing the bonded addresses.
 */
interface BluetoothBonding {
    fun startBonding(bondingListener: BondingListener)

    fun bondedAddresses(): Collection<String>
}
