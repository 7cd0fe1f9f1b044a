/*
 * Carries the five text values of a registration form as one immutable object: email, password,
 * password confirmation, first name and last name. The values are fixed at construction and read
 * back through getters. No equals or hashCode is defined, so two instances are equal only when
 * they are the same object.
 */
package com.garmin.android.apps.app.dalreria;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
@SuppressWarnings("ALL")
public final class TruckParkingEuropeRegistrationData {
    @NonNull
    final String mEmail;

    @NonNull
    final String mPassword;

    @NonNull
    final String mPasswordConfirmation;

    @NonNull
    final String mFirstName;

    @NonNull
    final String mLastName;

    public TruckParkingEuropeRegistrationData(@NonNull String mEmail,
                                              @NonNull String mPassword,
                                              @NonNull String mPasswordConfirmation,
                                              @NonNull String mFirstName,
                                              @NonNull String mLastName) {
        this.mEmail = mEmail;
        this.mPassword = mPassword;
        this.mPasswordConfirmation = mPasswordConfirmation;
        this.mFirstName = mFirstName;
        this.mLastName = mLastName;
    }

    @NonNull
    public String getEmail() {
        return mEmail;
    }

    @NonNull
    public String getPassword() {
        return mPassword;
    }

    @NonNull
    public String getPasswordConfirmation() {
        return mPasswordConfirmation;
    }

    @NonNull
    public String getFirstName() {
        return mFirstName;
    }

    @NonNull
    public String getLastName() {
        return mLastName;
    }

    @Override
    public String toString() {
        return "TruckParkingEuropeRegistrationData{" +
                "mEmail=" + mEmail +
                ",mPassword=" + mPassword +
                ",mPasswordConfirmation=" + mPasswordConfirmation +
                ",mFirstName=" + mFirstName +
                ",mLastName=" + mLastName +
        "}";
    }

}
