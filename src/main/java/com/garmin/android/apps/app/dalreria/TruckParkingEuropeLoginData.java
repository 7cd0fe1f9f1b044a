/*
 * Immutable email and password pair that the login form returns to native code; both are marked
 * non-null and set once in the constructor.
 */
package com.garmin.android.apps.app.dalreria;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Values the user typed into the login form, returned to native code by the login delegate.
 */
@Keep
@SuppressWarnings("ALL")
public final class TruckParkingEuropeLoginData {
    @NonNull
    final String mEmail;

    @NonNull
    final String mPassword;

    /**
     * The parameter names match the fields, so this. is needed to assign them; the NonNull
     * annotations document the contract but do not check anything at run time.
     */
    public TruckParkingEuropeLoginData(@NonNull String mEmail,
                                       @NonNull String mPassword) {
        this.mEmail = mEmail;
        this.mPassword = mPassword;
    }

    @NonNull
    public String getEmail() {
        return mEmail;
    }

    @NonNull
    public String getPassword() {
        return mPassword;
    }

    @Override
    public String toString() {
        return "TruckParkingEuropeLoginData{" +
                "mEmail=" + mEmail +
                ",mPassword=" + mPassword +
        "}";
    }

}
