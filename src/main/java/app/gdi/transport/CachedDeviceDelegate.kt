/*
 * Wraps a DeviceConnector, caches its handler lists per product number and delegates every other
 * call to it. The connector is asked once for each product; later devices with the same product
 * number get the same lists.
 */
package app.gdi.transport

import app.protobuf.FeatureSource

/**
 * The host configuration of one connection, with its per-device handler lists built once. The
 * connection handlers are the host's apps that live for the connection; the feature sources are
 * the device apps and those apps that talk protobuf.
 */
class CachedDeviceDelegate(private val connector: DeviceConnector) : DeviceConnector by connector {
    private val apps = HashMap<Int, List<*>>()
    private val deviceApps = HashMap<Int, List<FeatureSource>>()

    override fun getApps(deviceInfo: DeviceInfo): List<DeviceSession> =
        allApps(deviceInfo).filterIsInstance<DeviceSession>()

    /** The host's apps as the connector gave them once, feature sources that are no session included. */
    private fun allApps(deviceInfo: DeviceInfo): List<*> = synchronized(apps) {
        apps.getOrPut(deviceInfo.productNumber) { connector.getApps(deviceInfo) }
    }

    override fun getDeviceApps(deviceInfo: DeviceInfo): List<FeatureSource> = synchronized(deviceApps) {
        // The deviceApps lock is held while allApps takes the apps lock, never the reverse;
        // distinct drops a feature source that both lists hold.
        deviceApps.getOrPut(deviceInfo.productNumber) {
            (connector.getDeviceApps(deviceInfo) + allApps(deviceInfo))
                .filterIsInstance<FeatureSource>()
                .distinct()
        }
    }
}
