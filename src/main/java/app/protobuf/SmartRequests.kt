/*
 * Sends a Smart message through a RequestHandler and discards any Throwable it throws,
 * cancellation included, so callers never see a failure.
 */
package app.protobuf

import com.garmin.proto.generated.GDISmartProto

abstract class SmartRequests {

    companion object {
        suspend fun sendRequest(handler: RequestHandler, smart: GDISmartProto.Smart) {
            try {
                handler.handleRequest(smart)
            } catch (_: Throwable) {
                // Errors are ignored
            }
        }
    }
}
