/*
 * Abstract callback passed to ThingsToTryCardViewModelIntf.setDelegate; subclasses implement
 * viewStateChanged.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public abstract class ThingsToTryCardViewModelDelegateIntf
{
    public abstract void viewStateChanged();
}
