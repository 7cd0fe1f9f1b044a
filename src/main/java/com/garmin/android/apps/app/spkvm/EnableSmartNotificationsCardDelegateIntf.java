/*
 * Callback a listener implements to learn that the smart-notifications card's view state changed.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

@Keep
/** interface EnableSmartNotificationsCardDelegateIntf */
public abstract class EnableSmartNotificationsCardDelegateIntf {

    public abstract void viewStateChanged();
}
