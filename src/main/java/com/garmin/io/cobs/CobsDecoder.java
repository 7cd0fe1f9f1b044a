/*
 * Decodes Consistent Overhead Byte Stuffing frames back into raw bytes. decode checks its
 * arguments, makes sure a reusable scratch buffer is at least the encoded length, runs the
 * decodeInto state machine into it, and copies the used prefix into a new array. decodeInto
 * alternates between reading a code byte and copying the code-minus-one data bytes after it, and
 * reports failures as CobsDecodeException with a CobsError.
 */
package com.garmin.io.cobs;

import cobs.CobsError;

import android.util.Log;

public class CobsDecoder {

    private final static String logTag = "a";
    /**
     * Scratch output kept between decode calls; it grows to the encoded length when too small and
     * never shrinks, so callers get a copy.
     */
    private byte[] buffer = new byte[1024];

    private int decodeInto(byte[] frameBuffer, int offset, int length, byte[] resultBuffer) throws CobsDecodeException {
        DecodeState state = DecodeState.EXPECTING_CODE;
        int code = 0;
        int copyLength = 0;
        int writeIndex = 0;

        // Input is read from offset while offset stays below length; writeIndex counts decoded
        // bytes and becomes the return value.
        while (offset < length) {
            switch (state) {
                case EXPECTING_CODE:
                    code = frameBuffer[offset] & 0xFF;
                    offset++;

                    // Code 1 is a block with no data that stands for one zero, except as the final
                    // byte, where the trailing zero is implied and nothing is written.
                    if (code == 0x01) {
                        if (offset >= length) {
                            break;
                        }
                        if (writeIndex >= resultBuffer.length) {
                            throw new CobsDecodeException(CobsError.DECODE_BUFFER_OVERRUN);
                        }
                        resultBuffer[writeIndex] = 0;
                        writeIndex++;
                        state = DecodeState.EXPECTING_CODE;
                    } else {
                        // Any other code announces code minus one literal bytes; the copy loop
                        // starts at 1, so exactly that many are taken.
                        copyLength = code;
                        state = DecodeState.EXPECTING_DATA;
                    }
                    break;
                case EXPECTING_DATA:
                    for (int i = 1; i < copyLength; i++) {
                        // Input running out inside a block is reported as ENCODE_BUFFER_OVERRUN,
                        // while a full result buffer is DECODE_BUFFER_OVERRUN.
                        if (offset >= length) {
                            Log.e(logTag, "Encode overrun; buffer length: " + length);
                            throw new CobsDecodeException(CobsError.ENCODE_BUFFER_OVERRUN);
                        }
                        byte b = frameBuffer[offset];
                        offset++;
                        if (writeIndex >= resultBuffer.length) {
                            Log.e(logTag, "Decode overrun; buffer length: " + resultBuffer.length);
                            throw new CobsDecodeException(CobsError.DECODE_BUFFER_OVERRUN);
                        }
                        resultBuffer[writeIndex] = b;
                        writeIndex++;
                    }

                    if (offset >= length) {
                        // we are at the end of the frame.
                        state = DecodeState.EXPECTING_CODE;
                        break;
                    }

                    // A block with a code below 255 ends in an encoded zero, but only when more
                    // input follows; code 255 carries 254 bytes and no zero. For example 03 11 22
                    // 02 33 decodes to 11 22 00 33.
                    if (code < 255) {
                        if (writeIndex > resultBuffer.length) {
                            Log.e(logTag, "Decode overrun; buffer length: " + resultBuffer.length);
                            throw new CobsDecodeException(CobsError.DECODE_BUFFER_OVERRUN);
                        }
                        // do not write the final null byte; it is implied at end of frame.
                        if (writeIndex != resultBuffer.length) {
                            resultBuffer[writeIndex] = 0;
                            writeIndex++;
                        }
                        state = DecodeState.EXPECTING_CODE;
                    } else {
                        state = DecodeState.EXPECTING_CODE;
                    }

                    break;
                default:
                    Log.e(logTag, "Decoder in unknown state: " + state);
                    throw new CobsDecodeException(CobsError.UNKNOWN_STATE);
            }
        }

        // Reached when the final input byte is a code other than 1, so the data it announced never
        // arrived.
        if (state == DecodeState.EXPECTING_DATA) {
            Log.e(logTag, "Decoder unexpectedly in state 'expecting data' at end of read frame.");
            throw new CobsDecodeException(CobsError.UNEXPECTED_END_OF_FRAME);
        }

        return writeIndex;
    }

    /**
     * Decode a portion of a byte array that has been encoded with Consistent Overhead Byte Stuffing.
     *
     * @param byteBuffer The buffer containing the encoded data.
     * @param offset     The offset within the buffer where the encoded data starts.
     * @param length     The length of the encoded data.
     * @return The decoded data, an array on bytes whose size may differ from {@code length}.
     * @throws CobsDecodeException An error occurred during the decoding.
     */
    public byte[] decode(byte[] byteBuffer, int offset, int length) throws CobsDecodeException {
        if (byteBuffer == null) {
            throw new IllegalArgumentException("buffer is null");
        } else if (offset < 0 || length < 0) {
            throw new IndexOutOfBoundsException("offset and length must be positive");
        } else if (offset + length > byteBuffer.length) {
            throw new IndexOutOfBoundsException("offset + length is greater than buffer.length");
        } else if (byteBuffer.length == 0) {
            return new byte[0];
        }
        if (buffer.length < length) {
            buffer = new byte[length];
        }
        int usedSize = decodeInto(byteBuffer, offset, length, buffer);
        byte[] result = new byte[usedSize];
        System.arraycopy(buffer, 0, result, 0, usedSize);
        return result;
    }

    private enum DecodeState {
        EXPECTING_CODE, EXPECTING_DATA
    }
}
