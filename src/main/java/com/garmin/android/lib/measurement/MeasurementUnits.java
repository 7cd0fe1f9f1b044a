/*
 * Static facade over native unit preferences for five quantities: distance, mass, elevation,
 * temperature and volume. Each public capitalized method only forwards to its lowercase native
 * counterpart and returns its result unchanged. The current unit of each quantity is an int code.
 * The Types methods return a map from names to those same codes, so a caller can list the choices
 * and pass one of the codes back to the matching setter.
 */
package com.garmin.android.lib.measurement;

import androidx.annotation.Keep;

import java.util.HashMap;

@Keep
public class MeasurementUnits 
{
    // Native
    private static native void setDistanceType(int distanceType);
    private static native int getDistanceType();
    private static native void setMassType(int weightType);
    private static native int getMassType();
    private static native void setElevationType(int distanceType);
    private static native int getElevationType();
    private static native void setTemperatureType(int temperatureType);
    private static native int getTemperatureType();
    private static native void setVolumeType(int volumeType);
    private static native int getVolumeType();
    private static native HashMap<String,Integer> getDistanceTypes();
    private static native HashMap<String,Integer> getMassTypes();
    private static native HashMap<String,Integer> getElevationTypes();
    private static native HashMap<String,Integer> getTemperatureTypes();
    private static native HashMap<String,Integer> getVolumeTypes();

    /**
     * Returns the int code stored on the native side. Its meaning comes from the map that
     * GetDistanceTypes returns.
     */
    public static int GetDistanceType()
    {
        return getDistanceType();
    }

    /**
     * The Integer argument is unboxed when it is passed to the native int parameter, so a null
     * value throws NullPointerException before any native code runs. The same holds for every
     * other Set method here.
     */
    public static void SetDistanceType(Integer distuType)
    {
        setDistanceType(distuType);
    }

    /**
     * The map comes straight from native code. Its values are the codes that SetDistanceType
     * accepts.
     */
    public static HashMap<String,Integer> GetDistanceTypes()
    {
        return getDistanceTypes();
    }
    
    public static int GetMassType()
    {
        return getMassType();
    }
    
    public static void SetMassType(Integer massType)
    {
        setMassType(massType);
    }
    
    public static HashMap<String,Integer> GetMassTypes()
    {
        return getMassTypes();
    }

    public static int GetElevationType()
    {
        return getElevationType();
    }
    
    public static void SetElevationType(Integer elevType)
    {
        setElevationType(elevType);
    }
    
    public static HashMap<String,Integer> GetElevationTypes()
    {
        return getElevationTypes();
    }

    public static int GetTemperatureType()
    {
        return getTemperatureType();
    }
    
    public static void SetTemperatureType(Integer tempType)
    {
        setTemperatureType(tempType);
    }
    
    public static HashMap<String,Integer> GetTemperatureTypes()
    {
        return getTemperatureTypes();
    }

    public static int GetVolumeType()
    {
        return getVolumeType();
    }
    
    public static void SetVolumeType(Integer volumeType)
    {
        setVolumeType(volumeType);
    }
    
    public static HashMap<String,Integer> GetVolumeTypes()
    {
        return getVolumeTypes();
    }
}
