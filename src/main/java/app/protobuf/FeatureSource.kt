/*
 * Contract between protobuf features and the connection. getMessageTypes declares which Smart data
 * types a feature takes, and onDeviceReady hands it the device's info, a ProtobufMessageHandler
 * and the shared ExtensionRegistryLite.
 */
package app.protobuf

import app.gdi.transport.DeviceInfo
import com.google.protobuf.ExtensionRegistryLite

/**
 * A feature that talks protobuf with a device. It is told once the device is connected, with the
 * handler to send through and the registry to add its protobuf extensions to.
 */
interface FeatureSource {
    /**
     * The message types (data types) this feature handles.
     */
    fun getMessageTypes(): Set<Int>

    fun onDeviceReady(deviceInfo: DeviceInfo, messenger: ProtobufMessageHandler, extensionRegistry: ExtensionRegistryLite)
}
