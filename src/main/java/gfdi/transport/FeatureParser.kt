/*
 * Contract for a protobuf route: a product filter, the data types it carries, and extensions for a
 * parser's registry.
 */
package gfdi.transport

import com.google.protobuf.ExtensionRegistryLite

/**
 * Which devices a protobuf route serves and which message types it carries.
 */
interface FeatureParser {
    val messageTypes: Set<Int>

    fun matches(productId: Int): Boolean

    fun registerExtensions(extensionRegistry: ExtensionRegistryLite)
}
