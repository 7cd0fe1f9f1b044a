/*
 * Names the failure kinds a COBS error code can carry; the input stream compares against one of
 * them.
 */
package cobs;

public enum CobsError {
    DECODE_BUFFER_OVERRUN,
    ENCODE_BUFFER_OVERRUN,
    UNEXPECTED_END_OF_FRAME,
    UNKNOWN_STATE
}
