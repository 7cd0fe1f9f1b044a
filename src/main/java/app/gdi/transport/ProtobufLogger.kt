/*
 * Extends the async forwarding to the smart-protobuf callbacks: transport events go through the
 * inherited AsyncLogger scope, while each SmartListener event, including setExtensionRegistry, is
 * launched on a second scope built from the same context and forwarded to protobufDelegate.
 * Because protobufDelegate is also passed up as the parent's delegate, one object receives both
 * kinds of events. These handlers catch Throwable rather than only Exception, so errors from the
 * delegate are dropped as well.
 */
package app.gdi.transport

import com.garmin.proto.generated.GDISmartProto
import com.google.protobuf.ExtensionRegistryLite
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

open class ProtobufLogger(
    val protobufDelegate: SmartListener,
    coroutineContext: CoroutineContext = Dispatchers.Default
) : AsyncLogger(protobufDelegate, coroutineContext), SmartListener {
    /**
     * The parent's scope is private, so smart events run on this second scope; when the context
     * holds no Job each scope makes its own, and cancelling one leaves the other running.
     */
    private val scope2 = CoroutineScope(
        coroutineContext + CoroutineName("GfdiCustomProtobufLogger")
    )

    override fun onSmartMessage(
        id: Int,
        message: GDISmartProto.Smart
    ) {
        scope2.launch {
            try {
                protobufDelegate.onSmartMessage(id, message)
            } catch (e: Throwable) {
                // Ignore delegate errors
            }
        }
    }

    override fun setExtensionRegistry(extensionRegistry: ExtensionRegistryLite) {
        // Registration is asynchronous too, so smart messages reported right after this call may
        // reach the delegate before the registry is set.
        scope2.launch {
            try {
                protobufDelegate.setExtensionRegistry(extensionRegistry)
            } catch (e: Throwable) {
                // Ignore delegate errors
            }
        }
    }

    override fun onSmartResponse(id: Int, message: GDISmartProto.Smart) {
        scope2.launch {
            try {
                protobufDelegate.onSmartResponse(id, message)
            } catch (e: Throwable) {
                // Ignore delegate errors
            }
        }
    }

    override fun onSmartEvent(id: Int, message: GDISmartProto.Smart) {
        scope2.launch {
            try {
                protobufDelegate.onSmartEvent(id, message)
            } catch (e: Throwable) {
                // Ignore delegate errors
            }
        }
    }

    override fun onSmartError(id: Int, message: GDISmartProto.Smart) {
        scope2.launch {
            try {
                protobufDelegate.onSmartError(id, message)
            } catch (e: Throwable) {
                // Ignore delegate errors
            }
        }
    }

    override fun onSmartUpdate(id: Int, message: GDISmartProto.Smart) {
        scope2.launch {
            try {
                protobufDelegate.onSmartUpdate(id, message)
            } catch (e: Throwable) {
                // Ignore delegate errors
            }
        }
    }
}
