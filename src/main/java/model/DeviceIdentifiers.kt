package model

/**
 * The encoded link keys of a device.
 */
data class DeviceIdentifiers(val keyA: String?, val keyC: String?, val keyD: String?)
