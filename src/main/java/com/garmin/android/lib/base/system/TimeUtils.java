package com.garmin.android.lib.base.system;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Utilities for time stamps and formatted durations.
 */
public abstract class TimeUtils {

    /**
     * Given a start and end time stamp, this method returns the delta time as a formatted string.
     *
     * @param aStart start time as a time stamp
     * @param aEnd end time as a time stamp
     * @return formatted duration as a string
     */
    public static String formatDuration(Timestamp aStart, Timestamp aEnd) {
        // The builder is one shared static, so calls on different threads can interleave their
        // output.
        resetBuilder();

        long deltaTime = (aEnd.getTime() - aStart.getTime());

        // The cast to int overflows for gaps longer than about 24 days. For a 1234 ms delta it
        // gives "Duration: 1.234 seconds".
        int duration = (int) (deltaTime / ONE_SECOND_MILLIS);   // Whole seconds of the delta
        return durationBuilder.append("Duration: ")
            .append(duration)
            .append(".")
            .append(padMillis(deltaTime - (duration * ONE_SECOND_MILLIS)))
            .append(DURATION_UNIT)
            .toString();
    }

    /**
     * @return current TimeStamp.
     */
    public static Timestamp currentTimestamp() {
        return new Timestamp((new Date()).getTime());
    }


    private static String padMillis(Long aInput) {
        // Pads to three digits, so 5 becomes "005". Negative values, from an end before the start,
        // are not padded correctly.
        if (aInput < 10) {
            return "00" + Long.toString(aInput);
        } else if (aInput < 100) {
            return "0" + Long.toString(aInput);
        } else {
            return Long.toString(aInput);
        }
    }

    private static void resetBuilder() {
        durationBuilder.setLength(0);
    }

    private static final String DURATION_UNIT = " seconds";
    private static final StringBuilder durationBuilder = new StringBuilder(1000);

    private static final int ONE_SECOND_MILLIS = 1000;
}
