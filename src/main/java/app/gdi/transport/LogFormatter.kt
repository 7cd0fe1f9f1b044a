/*
 * Shared by all connections: one tag builder and one process-wide switch for extended logging.
 */
package app.gdi.transport

/**
 * Builds the logger names of the GFDI classes: "GFDI#<name>@<instance hash> [<connection id>]".
 */
object LogFormatter {
    @Volatile
    private var enabled = false

    @JvmStatic
    fun formatTag(name: String, instance: Any?, connectionId: String?): String {
        // The identity hash tells apart instances of the same class; with a null instance and a
        // null id, formatTag("Link", null, null) gives just "GFDI#Link".
        val hash = if (instance != null) "@" + Integer.toHexString(System.identityHashCode(instance)) else ""
        val id = if (connectionId != null) " [$connectionId]" else ""
        return "GFDI#$name$hash$id"
    }

    /**
     * Whether the extended logging mode is offered to devices.
     */
    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(aEnabled: Boolean) {
        enabled = aEnabled
    }
}
