/*
 * Converts seconds to milliseconds; for example, 3 seconds gives 3000.
 */
package app.time;

public abstract class TimeUnits implements TimeSource {
    public static long secondsToMillis(long seconds) {
        return seconds * 1000;
    }
}
