/*
 * Abstract callback class with seven no-argument void methods; an instance is given to the
 * overview view model through setDelegate.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public abstract class VaultOverviewDelegateIntf {
    public abstract void overviewStateChanged();
    public abstract void popToDashboard();
    public abstract void launchReviewFootage();
    public abstract void pushToSubscriptionStatus();
    public abstract void pushToVaultSettings();
    public abstract void pushToAlsaTec();
    public abstract void pushToShare();
}
