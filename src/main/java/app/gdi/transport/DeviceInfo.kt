/*
 * A read-only view of a connected device; CachedDeviceDelegate keys its cached handler lists by
 * productNumber, so devices that share a product number share those lists.
 */
package app.gdi.transport

/**
 * What the handshake learned about a connected device.
 */
interface DeviceInfo {
    val connectionId: String
    val unitId: Long
    val productNumber: Int

    /**
     * The product number as the configs list supported devices.
     */
    val productId: Int
    val softwareVersion: Int
    val name: String
    val model: String
    val serialNumber: String
    val address: String

    /**
     * The configuration bits the device reported.
     */
    val capabilities: Set<Int>
    val isConnected: Boolean
}
