package app.rensalia.events;

/**
 * Global static switches read by CurrentTimeManager when it computes DST bounds.
 */
public abstract class TimeOverride {
    // Epoch millis that replace the reported DST start (overrideEnabled) or DST end; -1 means no override
    public static long overrideMillis = -1L;
    /**
     * Chooses which bound the override replaces: the start when true, the end when false.
     */
    public static boolean overrideEnabled = true;

    public static long getOverrideMillis() {
        return overrideMillis;
    }

    public static boolean isOverrideEnabled() {
        return overrideEnabled;
    }
}
