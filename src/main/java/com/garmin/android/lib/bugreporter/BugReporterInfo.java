/*
 * Holds an OS version string and a phone version string, set once in the constructor and read
 * through getters. Nothing is checked, so nulls are stored as given and toString prints them as
 * null.
 */
package com.garmin.android.lib.bugreporter;

import androidx.annotation.Keep;

@Keep
public final class BugReporterInfo {
    final String mOsVersion;
    final String mPhoneVersion;

    public BugReporterInfo(String mOsVersion, String mPhoneVersion) {
        this.mOsVersion = mOsVersion;
        this.mPhoneVersion = mPhoneVersion;
    }

    public String getOsVersion() {
        return this.mOsVersion;
    }

    public String getPhoneVersion() {
        return this.mPhoneVersion;
    }

    @Override
    public String toString() {
        return "BugReporterInfo{mOsVersion=" + this.mOsVersion + ",mPhoneVersion=" + this.mPhoneVersion + "}";
    }
}
