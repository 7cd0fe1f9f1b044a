/*
 * Callback type whose only member is a hook, empty by default, for adding protobuf extensions to a
 * registry.
 */
package gfdi.auth

import com.google.protobuf.ExtensionRegistryLite

/**
 * Callback for the result of an authentication request the storage forwards to the user; an
 * implementation may also bring protobuf extensions of its own.
 */
interface AuthCallback {
    fun registerExtensions(extensionRegistry: ExtensionRegistryLite) {}
}
