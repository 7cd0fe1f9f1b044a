/*
 * Immutable snapshot of an account device, created and copied through the nested Builder. Pairing
 * state lives in the address, the three link keys and the bonded flag: resetBond clears them
 * together, and withKeysFrom takes them over from another device. Equality and the hash use only
 * the unit id, product, address, type and name, so two devices that differ only in keys or bond
 * state compare equal.
 */
package model

/**
 * A device of the user's account as the device manager reconciles it: its unit id and product,
 * the Bluetooth address and type it is paired with (no address means not paired), its names and
 * the keys of its encrypted link.
 */
class DeviceSetupViewModel private constructor(
    val unitId: Long,
    val productNumber: String,
    val address: String?,
    val btType: Int?,
    val name: String?,
    val keyBytes: ByteArray?,
    val keyA: ByteArray?,
    val keyC: ByteArray?,
    val keyD: ByteArray?,
    val isBonded: Boolean
) {
    /** Name for logs. */
    val label: String
        get() = name ?: unitId.toString()

    /**
     * Paired only means an address is set; the bonded flag is not consulted.
     */
    fun isPaired(): Boolean = address != null

    /**
     * Addresses compare case-insensitively, so "aa:bb" matches "AA:BB"; an unpaired device never
     * has a bond.
     */
    fun hasBond(bondedAddresses: Collection<String>): Boolean =
        address != null && bondedAddresses.any { it.equals(address, ignoreCase = true) }

    /**
     * True when the other type is unknown or the same as this one.
     */
    infix fun matchesBtType(other: Int?): Boolean = other == null || btType == null || other == btType

    /** All three link keys are known. */
    fun isEncrypted(): Boolean = keyA != null && keyC != null && keyD != null

    /**
     * An unknown type supports any list, even an empty one; type 2 against [1] gives false.
     */
    fun supportsConnectionTypes(connectionTypes: Collection<Int>): Boolean =
        btType == null || connectionTypes.contains(btType)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceSetupViewModel) return false
        return unitId == other.unitId && productNumber == other.productNumber &&
            address == other.address && btType == other.btType && name == other.name
    }

    /**
     * Hashes the same five fields that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int = listOf(unitId, productNumber, address, btType, name).hashCode()

    /**
     * Leaves the keys out, so toString never writes them to logs.
     */
    override fun toString(): String = "DeviceSetupViewModel($unitId, $productNumber, $address, $btType, $name)"

    /**
     * unitId and productNumber are vars, so a builder can change a device's identity before build.
     */
    class Builder(
        var unitId: Long,
        var productNumber: String
    ) {
        var address: String? = null
        var btType: Int? = null
        var name: String? = null
        private var keyBytes: ByteArray? = null
        private var keyA: ByteArray? = null
        private var keyC: ByteArray? = null
        private var keyD: ByteArray? = null
        private var bonded = false

        /** A copy of the device. */
        constructor(device: DeviceSetupViewModel) : this(device.unitId, device.productNumber) {
            address = device.address
            btType = device.btType
            name = device.name
            // Copies array references, not contents, so the copy shares the key arrays with the
            // source.
            keyBytes = device.keyBytes
            keyA = device.keyA
            keyC = device.keyC
            keyD = device.keyD
            bonded = device.isBonded
        }

        /** A copy of the device with another address; null makes it unpaired. */
        constructor(device: DeviceSetupViewModel, address: String?) : this(device) {
            this.address = address
        }

        /** Drops the pairing: no address, no link keys, not bonded. */
        fun resetBond() = apply {
            address = null
            keyA = null
            keyC = null
            keyD = null
            bonded = false
        }

        fun setBonded(bonded: Boolean) = apply { this.bonded = bonded }

        /** Takes over the pairing of another device: address, type and keys. */
        fun withKeysFrom(device: DeviceSetupViewModel) = apply {
            address = device.address
            // Also takes the other device's Bluetooth type, but keeps this builder's name and
            // bonded flag.
            btType = device.btType
            keyBytes = device.keyBytes
            keyA = device.keyA
            keyC = device.keyC
            keyD = device.keyD
        }

        /** The saved name wins over the registered one. */
        fun setNames(savedName: String?, registeredName: String?) = apply {
            // A null saved name with registered name "Edge" gives "Edge"; if both are null the
            // name is null, and label falls back to the unit id.
            name = savedName ?: registeredName
        }

        fun setKeyBytes(keyBytes: ByteArray?) = apply { this.keyBytes = keyBytes }

        fun setKeys(keyA: ByteArray?, keyC: ByteArray?, keyD: ByteArray?) = apply {
            this.keyA = keyA
            this.keyC = keyC
            this.keyD = keyD
        }

        /**
         * Reads the builder's current fields, so the builder can be changed and built again.
         */
        fun build() = DeviceSetupViewModel(unitId, productNumber, address, btType, name, keyBytes, keyA, keyC, keyD, bonded)
    }
}
