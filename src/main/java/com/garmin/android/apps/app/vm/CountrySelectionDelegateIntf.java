/*
 * Callbacks through which the country-selection view model tells its view to go back, scroll, or
 * refresh.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public abstract class CountrySelectionDelegateIntf {
    public abstract void goBack();

    public abstract void scrollToSelectedCountry();

    public abstract void tableInfoChanged();

    public abstract void viewStateChanged();
}
