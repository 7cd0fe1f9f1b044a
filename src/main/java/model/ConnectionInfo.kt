package model

/**
 * The connection details of a device kept with the user's account.
 */
data class ConnectionInfo(
    val name: String,
    val capabilities: String,
    val identifiers: DeviceIdentifiers?,
    val connectionType: BluetoothType
)
