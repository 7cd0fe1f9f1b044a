/*
 * Both methods have defaults, so an implementer overrides only the side it plays. A listener
 * overrides the two-argument form to claim requests, and a responder overrides the suspending
 * one-argument form. The defaults ignore the message and claim nothing.
 */
package app.protobuf

import com.garmin.proto.generated.GDISmartProto.Smart

/**
 * Takes protobuf (Smart) messages from a device. A listener added to the ProtobufHandler claims a
 * request by returning true from handleRequest(smart, responder) and answers through the
 * responder's handleRequest(smart).
 */
interface RequestHandler {
    suspend fun handleRequest(smart: Smart) {}

    fun handleRequest(smart: Smart, responder: RequestHandler): Boolean = false
}
