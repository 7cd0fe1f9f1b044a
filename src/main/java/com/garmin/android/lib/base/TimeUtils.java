package com.garmin.android.lib.base;

import static nc.g_2.LONG;
import static nc.g_2.MEDIUM;
import static nc.g_2.SHORT;

import androidx.annotation.Keep;

import com.garmin.android.lib.base.system.AppLogger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import lc.d_2;
import lc.f_2;
import lc.g_2;
import lc.q_2;
import pc.b_2;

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
        TimeZone timeZone = TimeZone.getTimeZone(m9.a_2.d0(aLatitude, aLongitude));
        TimeUnit dst = TimeUnit.MILLISECONDS;
        return (int) TimeUnit.SECONDS.convert(timeZone.getOffset(aDateInMilliseconds), dst);
    }

    /**
     * Bestimmt den Versatz zwischen dem POSIX-Zeit-Epoch (Usprung des
     * Zeitsystems) am 1. Januar 1970 00:00 UTC und dem GPS-Zeit-Epoch
     * am 31. Dezember 1989 00:00 UTC.
     *
     * @return Die Zeitspanne in Sekunden als Gleitkommazahl.
     */
    public static double gpsEpochOffset() {
        f_2 posixEpoch = f_2.G(1970, 1, 1, 0, 0);
        f_2 gpsEpoch = f_2.G(1989, 12, 31, 0, 0);
        // POSIX-Zeit in UTC
        // GPS-Zeit in UTC
        return b_2.SECONDS.d(posixEpoch, gpsEpoch);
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
        d_2 instant;

        //Converting time in seconds in instant
            try{
                // Fractional seconds are kept to the millisecond before the value is cut to long.
                instant = d_2.y((long)(aTimeSinceEpoch_s * MILLIS_PER_SECOND));

                //Getting the time zone
                int offset = (int) (aOffsetUTC_s);
                q_2 zoneOffset = q_2.B(offset);

                //Converting UTC instant to time with zone.
                f_2 zonedDate = f_2.J(instant, zoneOffset);
                nc.b_2 dateFormatter = nc.b_2.i(SHORT);

                switch (aDateFormatFlag) {

                    case DATE_NONE:
                        switch (aTimeFormatFlag) {
                            // Falls through to TIME_SHORT, so a request for neither date nor time
                            // still gives a short time.
                            case TIME_NONE:
                                // without date and time flags the short time is shown
                            case TIME_SHORT:
                                dateFormatter = nc.b_2.i(SHORT);
                                break;
                            // The long time choice uses the MEDIUM style, and every other
                            // TIME_LONG branch below does the same.
                            case TIME_LONG:
                                dateFormatter = nc.b_2.i(MEDIUM);
                                break;
                        }
                        break;
                    case DATE_SHORT:
                        switch (aTimeFormatFlag) {
                            case TIME_NONE:
                                dateFormatter = nc.b_2.g(SHORT);
                                break;
                            case TIME_SHORT:
                                dateFormatter = nc.b_2.h(SHORT, SHORT);
                                break;
                            case TIME_LONG:
                                dateFormatter = nc.b_2.h(SHORT, MEDIUM);
                                break;
                        }
                        break;
                    case DATE_MEDIUM:
                        switch (aTimeFormatFlag) {
                            case TIME_NONE:
                                dateFormatter = nc.b_2.g(MEDIUM);
                                break;
                            case TIME_SHORT:
                                dateFormatter = nc.b_2.h(MEDIUM, SHORT);
                                break;
                            case TIME_LONG:
                                dateFormatter = nc.b_2.h(MEDIUM, MEDIUM);
                                break;
                        }
                        break;
                    case DATE_LONG:
                        switch (aTimeFormatFlag) {
                            case TIME_NONE:
                                dateFormatter = nc.b_2.g(LONG);
                                break;
                            case TIME_SHORT:
                                dateFormatter = nc.b_2.h(LONG, SHORT);
                                break;
                            case TIME_LONG:
                                dateFormatter = nc.b_2.h(LONG, MEDIUM);
                                break;
                        }
                        break;
                }

                // The formatter gets the same zone offset as the date-time; any failure is logged
                // and null is returned.
                lReadableString = zonedDate.r(dateFormatter.m(zoneOffset));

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

        q_2 offset = q_2.D;

        // The fraction of a second is dropped before the start of the day is found.
        f_2 dateTime =
                f_2.I((long) seconds, 0, offset);

        // The result is whole seconds at UTC midnight of the same day, for example 90000.5 gives
        // 86400.
        return dateTime.d(g_2.A).v(offset);
    }

}
