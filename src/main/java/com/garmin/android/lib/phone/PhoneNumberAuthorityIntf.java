package com.garmin.android.lib.phone;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * Interface to the communications authority for the platform
 */
@Keep
public abstract class PhoneNumberAuthorityIntf {
    /**
     * Abstract bridge type; a platform implementation answers these phone number queries for
     * shared code, keyed by ISO region codes.
     */
    public abstract Integer countryCallingCodeForIsoRegion(String isoCountryCode);

    public abstract String e164Format(String phoneNumber, String isoCountryCode);

    // Returns the country calling code only if it exists in phone number, else it returns null
    public abstract Integer existingCountryCallingCode(String numberStr, String regionStr);

    public abstract String getCarrierIsoRegionCode();

    public abstract boolean isValid(String phoneNumber, String isoRegion);

    /**
     * Returns a list because one country calling code can map to several ISO regions.
     */
    public abstract ArrayList<String> isoRegionsForCountryCallingCode(String countryCallingCodeValue);

    public abstract String phoneLabelFormat(String phoneNumber, boolean international, String isoCountryCode);
}
