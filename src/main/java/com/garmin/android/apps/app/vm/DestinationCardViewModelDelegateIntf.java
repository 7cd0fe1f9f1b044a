/*
 * Callback base class with a single hook, viewStateChanged, for destination card updates.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public abstract class DestinationCardViewModelDelegateIntf {
    public abstract void viewStateChanged();
}
