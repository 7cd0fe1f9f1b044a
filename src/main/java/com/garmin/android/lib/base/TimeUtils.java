package com.garmin.android.lib.base;

import static org.threeten.bp.format.FormatStyle.LONG;
import static org.threeten.bp.format.FormatStyle.MEDIUM;
import static org.threeten.bp.format.FormatStyle.SHORT;

import androidx.annotation.Keep;

import com.garmin.android.lib.base.system.AppLogger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Utility-Klasse für den Umgang mit Zeitangaben (UTC-Sekunden seit 1970)
 * sowie Zeitzonen-Identifikatoren.
 */
@Keep
public class TimeUtils {
    /**
     * Enum-Werte, die verwendet werden, um das Format des Datums zu bestimmen.
     */

    @Keep
    public enum DateFormatFlag {
        /**
         * Kein Datum.
         */
        DATE_NONE,
        /**
         * Kurzes Datum.
         */
        DATE_SHORT,
        /**
         * Mittleres Datum.
         */
        DATE_MEDIUM,
        /**
         * Langes Datum.
         */
        DATE_LONG
    }
    /**
     * Enum-Werte, die verwendet werden, um das Format der Zeit zu bestimmen.
     */
    @Keep
    public enum TimeFormatFlag {
        /**
         * Keine Zeit.
         */
        TIME_NONE,
        /**
         * Kurze Zeit.
         */
        TIME_SHORT,
        /**
         * Lange Zeit.
         */
        TIME_LONG
    }

    private static final int MILLIS_PER_SECOND = 1000;

    /**
     * Diese Methode fragt die Standard-Zeitzonen-ID des aktuellen Androids ab.
     *
     * @return Standard-Zeitzonen-ID.
     */
    public static String getDefaultTimeZoneID() {
        return TimeZone.getDefault().getID();
    }

    public static int getUTCOffsetFromLatLonDate(double aLatitude, double aLongitude, long aDateInMilliseconds) {
        // Offsets from getOffset include daylight saving for the given instant and are returned in
        // whole seconds.
        TimeZone timeZone = TimeZone.getTimeZone(com.moodysalem.TimezoneMapper.tzNameAt(aLatitude, aLongitude));
        return (int) TimeUnit.SECONDS.convert(timeZone.getOffset(aDateInMilliseconds), TimeUnit.MILLISECONDS);
    }

    /**
     * Bestimmt den Versatz zwischen dem POSIX-Zeit-Epoch (Usprung des
     * Zeitsystems) am 1. Januar 1970 00:00 UTC und dem GPS-Zeit-Epoch
     * am 31. Dezember 1989 00:00 UTC.
     *
     * @return Die Zeitspanne in Sekunden als Gleitkommazahl.
     */
    public static double gpsEpochOffset() {
        LocalDateTime posixEpoch = LocalDateTime.of(1970, 1, 1, 0, 0);
        LocalDateTime gpsEpoch = LocalDateTime.of(1989, 12, 31, 0, 0);
        // POSIX-Zeit in UTC
        // GPS-Zeit in UTC
        return ChronoUnit.SECONDS.between(posixEpoch, gpsEpoch);
    }

    /**
     * Bildet die Zeitspanne seit 1970-01-01 UTC ab auf eine lesbare Zeitangabe.
     *
     * @param aTimeSinceEpoch_s Zeitspanne seit dem 01.01.1970 UTC in Sekunden.
     * @param aOffsetUTC_s Zeitverschiebung seit der Standardzeit UTC in Sekunden.
     * @param aDateFormatFlag Bestimmt das Format des Datums auf
     *        - NONE / kein Datum,
     *        - SHORT / kurz,
     *        - MEDIUM / mittel, oder
     *        - LONG / lang.
     * @param aTimeFormatFlag Bestimmt das Format des Time auf
     *        - NONE / keine Zeit,
     *        - SHORT / kurz, oder
     *        - LONG / lang.
     * @return Gibt ein lesbares Datum und/oder Zeit der Zeitverschiebung zu 1970-01-01 UTC als Zeichenfolge zurück.
     */
    public static String stringFromTime(double aTimeSinceEpoch_s, double aOffsetUTC_s, DateFormatFlag aDateFormatFlag, TimeFormatFlag aTimeFormatFlag) {

        String lReadableString = null;
        Instant instant;

        //Converting time in seconds in instant
            try{
                // Fractional seconds are kept to the millisecond before the value is cut to long.
                instant = Instant.ofEpochMilli((long)(aTimeSinceEpoch_s * MILLIS_PER_SECOND));

                //Getting the time zone
                int offset = (int) (aOffsetUTC_s);
                ZoneOffset zoneOffset = ZoneOffset.ofTotalSeconds(offset);

                //Converting UTC instant to time with zone.
                LocalDateTime zonedDate = LocalDateTime.ofInstant(instant, zoneOffset);
                DateTimeFormatter dateFormatter = DateTimeFormatter.ofLocalizedTime(SHORT);

                switch (aDateFormatFlag) {

                    case DATE_NONE:
                        switch (aTimeFormatFlag) {
                            // Falls through to TIME_SHORT, so a request for neither date nor time
                            // still gives a short time.
                            case TIME_NONE:
                                // without date and time flags the short time is shown
                            case TIME_SHORT:
                                dateFormatter = DateTimeFormatter.ofLocalizedTime(SHORT);
                                break;
                            // The long time choice uses the MEDIUM style, and every other
                            // TIME_LONG branch below does the same.
                            case TIME_LONG:
                                dateFormatter = DateTimeFormatter.ofLocalizedTime(MEDIUM);
                                break;
                        }
                        break;
                    case DATE_SHORT:
                        switch (aTimeFormatFlag) {
                            case TIME_NONE:
                                dateFormatter = DateTimeFormatter.ofLocalizedDate(SHORT);
                                break;
                            case TIME_SHORT:
                                dateFormatter = DateTimeFormatter.ofLocalizedDateTime(SHORT, SHORT);
                                break;
                            case TIME_LONG:
                                dateFormatter = DateTimeFormatter.ofLocalizedDateTime(SHORT, MEDIUM);
                                break;
                        }
                        break;
                    case DATE_MEDIUM:
                        switch (aTimeFormatFlag) {
                            case TIME_NONE:
                                dateFormatter = DateTimeFormatter.ofLocalizedDate(MEDIUM);
                                break;
                            case TIME_SHORT:
                                dateFormatter = DateTimeFormatter.ofLocalizedDateTime(MEDIUM, SHORT);
                                break;
                            case TIME_LONG:
                                dateFormatter = DateTimeFormatter.ofLocalizedDateTime(MEDIUM, MEDIUM);
                                break;
                        }
                        break;
                    case DATE_LONG:
                        switch (aTimeFormatFlag) {
                            case TIME_NONE:
                                dateFormatter = DateTimeFormatter.ofLocalizedDate(LONG);
                                break;
                            case TIME_SHORT:
                                dateFormatter = DateTimeFormatter.ofLocalizedDateTime(LONG, SHORT);
                                break;
                            case TIME_LONG:
                                dateFormatter = DateTimeFormatter.ofLocalizedDateTime(LONG, MEDIUM);
                                break;
                        }
                        break;
                }

                // The formatter gets the same zone offset as the date-time; any failure is logged
                // and null is returned.
                lReadableString = zonedDate.format(dateFormatter.withZone(zoneOffset));

            } catch (Exception lException){
                AppLogger.debugWithThrowable("TimeUtils", lException.getMessage(), lException);
            }

        return lReadableString;
    }

    /**
     * Bildet die Zeitspanne wird mit eigenem Datum-Format angezeigt
     *
     * @param aTimeSinceEpoch_s Zeitspanne seit dem 01.01.1970 UTC in Sekunden.
     * @param aOffsetUTC_s Zeitverschiebung seit der Standardzeit UTC in Sekunden.
     * @param dateFormat Format in String, z.B. "HH:mm"
     * @return Gibt ein lesbares Datum und/oder Zeit der Zeitverschiebung zu 1970-01-01 UTC als Zeichenfolge zurück.
     */
    public static String stringFromTimeWithFormat(double aTimeSinceEpoch_s, double aOffsetUTC_s, String dateFormat) {
        String lReadableString = null;

        try {
            final DateFormat dateFormatter = new SimpleDateFormat(dateFormat);
            // The formatter stays in UTC because the offset is added to the millis by hand; the
            // device zone would shift the result twice.
            dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Example: 0 s with offset 3600 s formats as 01:00 for "HH:mm".
            lReadableString = dateFormatter.format(new Date((long) (aTimeSinceEpoch_s * MILLIS_PER_SECOND) + (long) (aOffsetUTC_s * MILLIS_PER_SECOND)));

        } catch (Exception lException) {
            AppLogger.debugWithThrowable("TimeUtils", lException.getMessage(), lException);
        }

        return lReadableString;
    }

    /**
     * Bestimmt den Beginn des Tages (UTC) zu der angegebenen Zeit.
     *
     * @param seconds Zeitspanne seit dem 01.01.1970 UTC in Sekunden.
     *
     * @return Sekunden seit dem 01.01.1970 UTC zu Beginn desselben Tages.
     */

    public static double timeAtStartOfDay(double seconds) {

        ZoneOffset offset = ZoneOffset.UTC;

        // The fraction of a second is dropped before the start of the day is found.
        LocalDateTime dateTime =
                LocalDateTime.ofEpochSecond((long) seconds, 0, offset);

        // The result is whole seconds at UTC midnight of the same day, for example 90000.5 gives
        // 86400.
        return dateTime.with(LocalTime.MIDNIGHT).toEpochSecond(offset);
    }

}
