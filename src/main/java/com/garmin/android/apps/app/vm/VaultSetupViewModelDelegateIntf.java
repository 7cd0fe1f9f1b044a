/*
 * Navigation callbacks the Java side supplies through VaultSetupViewModelIntf.setDelegate for the
 * setup screen.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public abstract class VaultSetupViewModelDelegateIntf
{
    public abstract void navigateBack();

    public abstract void navigateToVaultSettings();

    public abstract void showPrivacyPolicy();
}
