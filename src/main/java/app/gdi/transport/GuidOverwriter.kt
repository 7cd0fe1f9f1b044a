package app.gdi.transport

import app.protobuf.ProtobufMessageHandler
import app.proto.smart.SmartProtoUtils
import com.garmin.gfdi.GfdiException
import com.garmin.proto.generated.GDICore
import com.google.protobuf.ByteString
import kotlin.coroutines.Continuation

/**
 * Helper class for GUID overwrite operations.
 * 
 * Encapsulates the logic for sending GUID overwrite requests to the device.
 */
class GuidOverwriter(
    private val messenger: ProtobufMessageHandler,
    private val coroutineContext: Continuation<*>?
) {
    /**
     * Overwrites the device's GUID with the provided value.
     *
     * @param guid the new GUID to set on the device
     * @return the response from the device
     * @throws GfdiException if the operation fails
     */
    /**
     * Lets the connection go on without an overwrite.
     */
    fun resume() {
        @Suppress("UNCHECKED_CAST")
        (coroutineContext as? Continuation<Unit>)?.resumeWith(Result.success(Unit))
    }

    suspend fun overwriteGuid(guid: ByteArray): GDICore.GarminGuidOverwriteResponse {
        // String(guid) decodes with the platform default charset. Empty or whitespace-only input
        // is rejected before any request is built.
        if (String(guid).isBlank()) {
            throw GfdiException("blank or empty customer GUID")
        }

        val guidRequestProto = try {
            GDICore.GarminGuidOverwriteRequest.newBuilder()
                .setGarminGuid(ByteString.copyFrom(guid))
        } catch (e: Exception) {
            // A null exception message becomes an empty string, so the text never contains "null".
            throw GfdiException("failed to create GarminGuidOverwriteRequest: ${e.message ?: ""}", e)
        }

        val request = SmartProtoUtils.buildSmart(
            GDICore.CoreService.newBuilder().setGarminGuidOverwriteRequest(guidRequestProto)
        )

        return try {
            val response = messenger.send(request)

            // A reply with no core service, or one without this response field, counts as a failed
            // overwrite.
            SmartProtoUtils.extractCoreService(response)?.takeIf {
                it.hasGarminGuidOverwriteResponse()
            }?.garminGuidOverwriteResponse
                ?: throw GfdiException("device failed to return GarminGuidOverwriteResponse")
        } catch (e: Exception) {
            // A GfdiException is rethrown unchanged so its specific message survives. Any other
            // failure, including one from send, is wrapped with the cause attached.
            when (e) {
                is GfdiException -> throw e
                else -> throw GfdiException("failed to overwrite customer GUID ", e)
            }
        }
    }
}
