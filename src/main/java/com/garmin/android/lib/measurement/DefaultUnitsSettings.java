package com.garmin.android.lib.measurement;

import androidx.annotation.Keep;

import java.util.Locale;

@Keep
public class DefaultUnitsSettings 
{
    private static native void setDefaultUnitsToMetric();
    private static native void setDefaultUnitsToStatute();
    
    /**
     * Returns whether the country is a metric country.
     * The world is metric except for Liberia, Myanmar, and USA.
     *
     * @return Returns true if the country is metric, false if not.
     */
    private static boolean isLocaleMetric(Locale locale)
    {
        boolean isMetric = true;
        String country = locale.getCountry();
        // Only these three country codes count as non-metric; an empty or unknown country code is
        // treated as metric.
        if (("US".equals(country)) || ("LR".equals(country)) || ("MM".equals(country)))
        {
            isMetric = false;
        }
        
        return isMetric;
    }

    /**
     * Picks the native default units from the current default locale, so it should be called again
     * if the locale changes.
     */
    public static void setDefaultUnits()
    {
        Locale locale = Locale.getDefault();
        if (isLocaleMetric(locale))
            setDefaultUnitsToMetric();
        else
            setDefaultUnitsToStatute();
    }
}
