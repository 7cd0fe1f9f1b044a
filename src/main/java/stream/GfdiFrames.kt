/*
 * Framing helpers shared by GfdiWriter and GfdiReader: build assembles a whole frame with its CRC,
 * while crc and readUInt16 let the reader check one.
 */
package stream

import app.rensalia.core.TransactionId
import fit.profile.ChecksumCalculator

/**
 * Layout of a GFDI message: a little-endian uint16 total length (itself and the CRC included), the
 * message type, the payload and a little-endian CRC-16 over everything before it. The type is
 * either a little-endian uint16 or, when a transaction id is carried, the compact form: the type
 * minus 5000 in the first byte and 0x80 plus the transaction id in the second. A response is
 * message 5000 whose payload starts with the answered type (uint16) and a status byte.
 */
object GfdiFrames {
    const val RESPONSE = 5000
    const val HEADER_SIZE = 4
    const val CRC_SIZE = 2

    /**
     * Seeds the checksum with 0 and keeps the low 16 bits, the width of the CRC field.
     */
    fun crc(data: ByteArray, offset: Int, length: Int): Int =
        ChecksumCalculator.update(0, data, offset, length) and 0xFFFF

    fun build(transactionId: TransactionId, messageType: Int, payload: ByteArray): ByteArray {
        // A 3-byte payload gives size 9, written as 0x09 0x00.
        val size = HEADER_SIZE + payload.size + CRC_SIZE
        val frame = ByteArray(size)
        frame[0] = (size and 0xFF).toByte()
        frame[1] = ((size shr 8) and 0xFF).toByte()
        val txn = transactionId.value
        // The compact form needs a transaction id and a type from 5000 to 5255: type 5024 with id
        // 3 gives 0x18 and 0x83; ids above 127 keep only their low 7 bits.
        if (txn != null && messageType - RESPONSE in 0..255) {
            frame[2] = (messageType - RESPONSE).toByte()
            frame[3] = (0x80 or (txn and 0x7F)).toByte()
        } else {
            frame[2] = (messageType and 0xFF).toByte()
            frame[3] = ((messageType shr 8) and 0xFF).toByte()
        }
        payload.copyInto(frame, HEADER_SIZE)
        // The CRC covers length, type and payload, everything but its own two bytes.
        val crc = crc(frame, 0, size - CRC_SIZE)
        frame[size - 2] = (crc and 0xFF).toByte()
        frame[size - 1] = ((crc shr 8) and 0xFF).toByte()
        return frame
    }

    fun readUInt16(data: ByteArray, offset: Int): Int =
        (data[offset].toInt() and 0xFF) or ((data[offset + 1].toInt() and 0xFF) shl 8)
}
