package fit.profile;

/**
 * Values that mark a FIT field as not set, and the FIT epoch.
 */
public abstract class InvalidValues {
    /** Invalid value of a uint8 profile field read as a Short (for example a scale). */
    public static final short INVALID_SHORT = 0xFF;
    /** Invalid value of a sint8 profile field read as a Byte (for example an offset). */
    public static final byte INVALID_BYTE = 0x7F;
    /** Invalid value of a uint16 enum such as the message number. */
    public static final int INVALID_VALUE = 0xFFFF;
    /** Seconds from the Unix epoch to the FIT epoch, 1989-12-31 00:00 UTC. */
    public static final long LONG_VALUE = 631065600L;
}
