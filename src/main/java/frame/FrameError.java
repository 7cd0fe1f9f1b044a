/*
 * The reasons a frame can fail, passed to FrameHandler.onError.
 */
package frame;

/**
 * Why a received frame was dropped.
 */
public enum FrameError {
    COBS_DECODE_ERROR,
    INVALID_LENGTH,
    CRC_ERROR,
    DECRYPTION_ERROR
}
