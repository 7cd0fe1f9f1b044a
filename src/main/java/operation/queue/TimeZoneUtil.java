/*
 * Turns a java.util.TimeZone into a Joda DateTimeZone, with fallbacks when Joda rejects the zone.
 * The first fallback is another zone id with the same raw offset, the same rules and the same
 * current daylight-time state. The last fallback is a fixed-offset zone with no daylight saving,
 * named by its GMT offset.
 */
package operation.queue;

import org.joda.time.DateTimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public abstract class TimeZoneUtil {
        private static final Logger log = LoggerFactory.getLogger("GFDI#DateTimeUtil");

    public static DateTimeZone resolveZone(TimeZone aCurrentSystemTimezone) {
        try {
            return DateTimeZone.forTimeZone(aCurrentSystemTimezone);
        } catch (IllegalArgumentException e) {
            log.debug(e.getMessage());
            // Candidates share only the raw offset; the checks below narrow them to matching
            // rules.
            String[] zoneIds = TimeZone.getAvailableIDs(aCurrentSystemTimezone.getRawOffset());
            Date now = new Date();

            for(String id : zoneIds) {
                TimeZone alternateZone = TimeZone.getTimeZone(id);
                // Daylight state is compared at the current instant as an extra guard on top of
                // hasSameRules.
                if (alternateZone.hasSameRules(aCurrentSystemTimezone) && aCurrentSystemTimezone.inDaylightTime(now) == alternateZone.inDaylightTime(now)) {
                    try {
                        DateTimeZone res = DateTimeZone.forTimeZone(alternateZone);
                        log.debug("Use alternate time zone: " + alternateZone.getID());
                        return res;
                    } catch (IllegalArgumentException ignored) {
                        // not usable either, try the next candidate
                    }
                }
            }

            // Keeps the raw offset but drops any daylight rule, so local times can be off by the
            // daylight shift during summer.
            TimeZone simpleZone = new SimpleTimeZone(aCurrentSystemTimezone.getRawOffset(), formatGmtOffset(aCurrentSystemTimezone));
            log.warn("No alternate time zone found. Use simple time zone (no DST) instead: " + simpleZone.getID());
            return DateTimeZone.forTimeZone(simpleZone);
        }
    }

    private static String formatGmtOffset(TimeZone zone) {
        // For a raw offset of -16200000 ms: 16200000 / 3600000 = 4 hours, 16200000 / 60000 = 270 %
        // 60 = 30 minutes, and the sign is '-', giving "GMT-04:30".
        int hours = Math.abs(zone.getRawOffset()) / 3600000;
        int mins = Math.abs(zone.getRawOffset()) / '\uea60' % 60;
        return String.format(Locale.ROOT, "GMT%c%02d:%02d", new Object[]{zone.getRawOffset() >= 0 ? '+' : '-', hours, mins});
    }
}
