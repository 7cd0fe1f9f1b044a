/*
 * Callback asked to show a login for a device, given its unit and serial number strings.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

@Keep
public abstract class OnboardingAmazonLoginDelegateIntf {
    public abstract void displayLoginForDevice(String unit, String deviceSerialNumber);
}
