package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Knows how to handle the login to a reward program.
 */
@Keep
public abstract class LoyaltyLoginViewModelDelegateIntf {

    /**
     * Method called when the view wants to go back one level.
     */
    public abstract void goBack();

    /**
     * Method called when login is requested.
     */
    public abstract void startAuthentication();

    /**
     * Method called when the view state has changed.
     */
    public abstract void viewStateChanged();
}
