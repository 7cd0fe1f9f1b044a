/*
 * Null in gives null out; NO_WRAP keeps the result on one line.
 */
package util

import android.util.Base64

/**
 * Encodes key bytes as text (Base64, no line breaks).
 */
object BytesCodec {
    @JvmStatic
    fun encode(bytes: ByteArray?): String? = bytes?.let { Base64.encodeToString(it, Base64.NO_WRAP) }
}
