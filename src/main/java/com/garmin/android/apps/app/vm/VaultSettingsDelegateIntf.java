/*
 * Callback passed to VaultSettingsViewModelIntf.setDelegate; viewStateChanged announces new view
 * state.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public abstract class VaultSettingsDelegateIntf
{
    public abstract void viewStateChanged();
}
