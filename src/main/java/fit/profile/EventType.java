/*
 * Maps each timer event type to its short wire value; getByValue reverses that mapping by scanning
 * every constant.
 */
package fit.profile;

/**
 * Timer event types carried by event-bearing messages.
 */
public enum EventType {
    START((short) 0),
    STOP((short) 1),
    CONSECUTIVE_DEPRECIATED((short) 2),
    MARKER((short) 3),
    STOP_ALL((short) 4),
    BEGIN_DEPRECIATED((short) 5),
    END_DEPRECIATED((short) 6),
    END_ALL_DEPRECIATED((short) 7),
    STOP_DISABLE((short) 8),
    STOP_DISABLE_ALL((short) 9);

    protected short value;

    EventType(short value) {
        this.value = value;
    }

    public short getValue() {
        return value;
    }

    /** Returns null for a missing or unknown value. */
    public static EventType getByValue(Short value) {
        if (value == null)
            return null;
        for (EventType type : values()) {
            // The Short unboxes to short here, so values are compared as numbers, not as
            // references; the scan is linear over ten constants.
            if (type.value == value)
                return type;
        }
        return null;
    }
}
