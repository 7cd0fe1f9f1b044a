/*
 * Each constant carries the integer sent to the device. fromCode maps an integer back by scanning
 * all values, and returns null for an unknown code such as 7.
 */
package app.protobuf

/**
 * Result code of one received protobuf chunk, sent back in its ACK.
 */
enum class ReceiveResult(private val code: Int) {
    SUCCESS(0),
    UNKNOWN_REQUEST_ID(1),
    DUPLICATE_PACKET(2),
    MISSING_PACKET(3),
    EXCEEDED_PROTOBUF_LENGTH(4),
    PARSE_ERROR(5),
    UNKNOWN_PROTOBUF_MESSAGE(6);

    val isSuccess: Boolean
        get() = this == SUCCESS

    fun code(): Int = code

    companion object {
        fun fromCode(code: Int): ReceiveResult? = values().firstOrNull { it.code == code }
    }
}
