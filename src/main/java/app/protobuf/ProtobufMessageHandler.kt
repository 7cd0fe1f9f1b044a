/*
 * request suspends for the device's reply and returns it, while notify returns nothing. send
 * defaults to request, so an implementer needs to override only request and notify unless send
 * should behave differently.
 */
package app.protobuf

import com.garmin.proto.generated.GDISmartProto.Smart

/**
 * Protobuf (Smart) messaging with a device: requests that wait for the device's response,
 * notifications that do not, and listeners for the requests the device sends.
 */
interface ProtobufMessageHandler {
    fun addListener(listener: RequestHandler)

    suspend fun request(smart: Smart): Smart

    suspend fun notify(smart: Smart)

    suspend fun send(smart: Smart): Smart = request(smart)
}
