/*
 * Maps the six response-frame status codes, 0 to 5, to enum values and back.
 */
package app.gdi.transport;

/**
 * Status byte of a GFDI response frame.
 */
public enum FrameStatus {
    ACK(0),
    NAK(1),
    UNKNOWN_OR_NOT_SUPPORTED(2),
    COBS_DECODER_ERROR(3),
    CRC_ERROR(4),
    LENGTH_ERROR(5);

    private final int code;

    FrameStatus(int aCode) {
        this.code = aCode;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * The status with the given wire value, or null for an unknown value.
     */
    public static FrameStatus fromCode(int aCode) {
        // A linear search over the six values: fromCode(4) gives CRC_ERROR and fromCode(9) gives
        // null, which callers must check.
        for (FrameStatus status : values()) {
            if (status.code == aCode) {
                return status;
            }
        }
        return null;
    }
}
