/*
 * Route matched by product id; registering extensions adds the Smart proto extensions so messages
 * parsed with that registry keep them.
 */
package gfdi.transport

import app.proto.smart.SmartProtoUtils
import com.google.protobuf.ExtensionRegistryLite

/**
 * A protobuf route for the given products that carries the given data types; the messages are
 * Smart messages with the core service extension.
 */
class CommunicatorConfig(
    private val productIds: Set<Int>,
    override val messageTypes: Set<Int>
) : FeatureParser {
    /**
     * A product not in the set never matches, and an empty set matches nothing.
     */
    override fun matches(productId: Int): Boolean = productIds.contains(productId)

    override fun registerExtensions(extensionRegistry: ExtensionRegistryLite) {
        SmartProtoUtils.registerExtensions(extensionRegistry)
    }
}
