/*
 * Holds a count of whole seconds plus a fraction, and converts them to a java.util.Date by scaling
 * both to milliseconds and adding a fixed offset.
 */
package fit.profile;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DateTime {
    public static final long EPOCH_OFFSET = InvalidValues.LONG_VALUE;
    private static final Map SPECIAL_NAMES = new HashMap();
    private long seconds;
    private double fraction;

    static {
        SPECIAL_NAMES.put(268435456L, "MIN");
    }

    public DateTime(long seconds) {
        this.seconds = seconds;
        this.fraction = 0.0d;
    }

    public void addSeconds(long seconds) {
        // Counts at or above 268435456 are left unchanged, and the check runs before adding, so
        // 268435455 plus 10 becomes 268435465 and every later call does nothing.
        if (this.seconds < 268435456L) {
            this.seconds += seconds;
        }
    }

    public Date toDate() {
        // seconds are counted from 1989-12-31 00:00 UTC
        return new Date((this.seconds * 1000) + Math.round(this.fraction * 1000.0d) + 631065600000L);
    }

    public Long getSeconds() {
        return new Long(this.seconds);
    }

    @Override
    public String toString() {
        return toDate().toString();
    }
}
