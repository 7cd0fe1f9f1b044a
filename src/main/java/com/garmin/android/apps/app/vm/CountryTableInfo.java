/*
 * Wraps the list of country codes a country-selection table shows, delegating equality and hashing
 * to the list itself.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class CountryTableInfo {
    final ArrayList<String> mCountryCodes;

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getCountryCodes, equals and hashCode.
     */
    public CountryTableInfo(ArrayList<String> countryCodes) {
        this.mCountryCodes = countryCodes;
    }

    public ArrayList<String> getCountryCodes() {
        return this.mCountryCodes;
    }

    /**
     * ArrayList.equals compares element by element and in order, so the same codes in a different
     * order are unequal. A null list here throws NullPointerException.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof CountryTableInfo)) {
            return false;
        }
        if (!this.mCountryCodes.equals(((CountryTableInfo) obj).mCountryCodes)) {
            return false;
        }
        return true;
    }

    /**
     * 527 is 17*31. An empty list hashes to 1, giving 528.
     */
    public int hashCode() {
        return 527 + this.mCountryCodes.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CountryTableInfo{mCountryCodes=");
        sb.append(this.mCountryCodes);
        sb.append("}");
        return sb.toString();
    }
}
