/*
 * Holds the handshake's results as one immutable record and exposes them through DeviceInfo by
 * mapping its own fields. productId is productNumber, model is name, and serialNumber is unitId in
 * decimal. The reported configuration bits and the FIT capabilities flag are kept as separate
 * fields.
 */
package app.rensalia

import app.gdi.transport.DeviceInfo

/**
 * What the handshake learned about a device: its device information message (5024), the
 * configuration bits it reported (5050, or the FIT capabilities) and its application
 * configuration (5027).
 */
data class GfdiDeviceInfo(
    override val connectionId: String,
    override val unitId: Long,
    override val productNumber: Int,
    override val name: String,
    override val softwareVersion: Int,
    val isDualPairing: Boolean,
    val limitation: Int,
    override val capabilities: Set<Int>,
    val bleMacAddress: String?,
    val btcMacAddress: String?,
    val configurationBits: Set<Int>,
    val fitCapabilities: Boolean,
    val appConfig: ByteArray?,
    val protocolVersion: Int
) : DeviceInfo {
    override val productId: Int
        get() = productNumber
    override val model: String
        get() = name
    /**
     * Decimal text of the unit id, built anew on each read. A unitId of 3912345678 gives
     * "3912345678".
     */
    override val serialNumber: String
        get() = unitId.toString()

    /**
     * The classic Bluetooth address when the device reported one, else its BLE address, else the
     * connection id.
     */
    override val address: String
        get() = btcMacAddress ?: bleMacAddress ?: connectionId

    /**
     * A dual-pairing device is linked over both transports, so its keys can come out of band
     * over the other link.
     */
    override val isConnected: Boolean
        get() = isDualPairing
}
