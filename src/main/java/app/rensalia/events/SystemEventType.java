/*
 * Enumerates system events, each with a one-byte code read through getCode; the codes run 0 to 17
 * in declaration order, so each equals its constant's ordinal.
 */
package app.rensalia.events;

public enum SystemEventType {
    SYNC_COMPLETE((byte) 0),
    SYNC_FAIL((byte) 1),
    FACTORY_RESET((byte) 2),
    PAIR_START((byte) 3),
    PAIR_COMPLETE((byte) 4),
    PAIR_FAIL((byte) 5),
    HOST_DID_ENTER_FOREGROUND((byte) 6),
    HOST_DID_ENTER_BACKGROUND((byte) 7),
    HANDSHAKE_COMPLETE((byte) 8),
    NEW_DOWNLOAD_AVAILABLE((byte) 9),
    DEVICE_SOFTWARE_UPDATE((byte) 10),
    DEVICE_DISCONNECT((byte) 11),
    TUTORIAL_COMPLETE((byte) 12),
    SETUP_WIZARD_START((byte) 13),
    SETUP_WIZARD_COMPLETE((byte) 14),
    SETUP_WIZARD_SKIPPED((byte) 15),
    TIME_UPDATED((byte) 16),
    REQUEST_REBOOT((byte) 17);

    /**
     * Set explicitly per constant, so reordering the declarations leaves the codes unchanged.
     */
    private final byte code;

    SystemEventType(byte code) {
        this.code = code;
    }

    public final byte getCode() {
        return this.code;
    }
}
