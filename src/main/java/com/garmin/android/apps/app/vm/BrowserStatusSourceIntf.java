package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Implemented on the Java side and queried from native code.
 */
@Keep
public abstract class BrowserStatusSourceIntf {
  /**
   * Get whether the browser can go back to the previous page.
   */
  public abstract boolean canBrowseBack();
}
