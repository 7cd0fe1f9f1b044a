/*
 * Abstract callback passed to ThingsToTryWebviewViewModelIntf.setDelegate; subclasses implement
 * its single abstract method.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public abstract class ThingsToTryWebviewViewModelDelegateIntf
{
    public abstract void launchAlexaApp();
}
