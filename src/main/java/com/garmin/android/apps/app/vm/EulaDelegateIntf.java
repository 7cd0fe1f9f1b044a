/*
 * Abstract callbacks, installed through the EULA view model's setDelegate, for view state changes
 * and for the end of the flow.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Callback target that native code calls when the EULA view state changes or the EULA is done.
 */
@Keep
public abstract class EulaDelegateIntf {
  public abstract void eulaFinished();

  public abstract void viewStateChanged();
}
