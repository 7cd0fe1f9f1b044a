/*
 * The two transport kinds a connection record can name.
 */
package model

/**
 * The Bluetooth transport a device connects over.
 */
enum class BluetoothType {
    LOW_ENERGY,
    CLASSIC
}
