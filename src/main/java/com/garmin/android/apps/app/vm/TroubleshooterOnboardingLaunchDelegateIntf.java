/*
 * A Java subclass implements openWebHelp to show the help page at the URL it is given.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Callback target that native code calls from the onboarding troubleshooter.
 */
@Keep
public abstract class TroubleshooterOnboardingLaunchDelegateIntf {
  public abstract void openWebHelp(String url);
}
