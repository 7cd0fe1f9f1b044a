/*
 * Appends the numeric id in parentheses to the name GfdiMessageNames gives, so logs keep the id
 * beside the name.
 */
package app.rensalia.core

import com.garmin.android.lib.gfdi.GfdiMessageNames

/**
 * Readable message names for logs, e.g. "Current Time(5052)".
 */
object ProtobufNames {
    @JvmStatic
    fun nameOf(messageId: Int): String =
        GfdiMessageNames.INSTANCE.getMessageName(messageId) + "(" + messageId + ")"
}
