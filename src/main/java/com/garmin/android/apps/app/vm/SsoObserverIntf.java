/*
 * Declares a single callback, ssoComplete, for code that waits on single sign-on to finish.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Told when single sign-on is complete.
 */
@Keep
public abstract class SsoObserverIntf {
  public abstract void ssoComplete();
}
