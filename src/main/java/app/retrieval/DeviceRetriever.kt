/*
 * retrieve takes product numbers and connection types and returns the matching account devices as
 * DeviceSetupViewModels. updateConnectionInfo stores connection details for the device with the
 * given unit id.
 */
package app.retrieval

import model.ConnectionInfo
import model.DeviceSetupViewModel

/**
 * Reads the devices registered with the user's account and keeps their connection details there.
 */
interface DeviceRetriever {
    fun retrieve(productNumbers: Collection<String>, connectionTypes: Collection<Int>): Collection<DeviceSetupViewModel>

    fun updateConnectionInfo(unitId: Long, connectionInfo: ConnectionInfo)
}
