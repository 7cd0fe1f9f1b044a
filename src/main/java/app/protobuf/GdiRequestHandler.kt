/*
 * Reports a Smart message to the handler's listener, if one is set, then sends it in chunks under
 * this handler's request id.
 */
package app.protobuf

import com.garmin.gfdi.protobuf.ProtobufException
import com.garmin.proto.generated.GDISmartProto
import java.util.concurrent.CancellationException

class GdiRequestHandler(
    private val handler: ProtobufHandler,
    private val requestId: Int,
) : RequestHandler {

    override suspend fun handleRequest(smart: GDISmartProto.Smart) {
        handler.listener?.onSmartMessage(requestId, smart)
        try {
            handler.sendChunks(5044, requestId, smart)
        } catch (e: CancellationException) {
            // Cancellation is not reported as a failure
        } catch (e: ProtobufException) {
            // A send failure caused by cancellation, or one while still connected, is swallowed;
            // only a non-cancelled failure while disconnected propagates.
            if (e.cause !is CancellationException && !handler.isConnected()) {
                throw e
            }
        }
    }
}
