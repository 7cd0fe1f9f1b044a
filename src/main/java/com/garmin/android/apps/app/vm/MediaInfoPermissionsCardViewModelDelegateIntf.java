package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Delegate to react to view model events.
 */
@Keep
public abstract class MediaInfoPermissionsCardViewModelDelegateIntf {

    /**
     * Called to react to the card's view model's state change.
     */
    public abstract void viewStateChanged();

}
