/*
 * Starts and stops heading updates per observer, each observer being named in its own start and
 * stop calls.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

/**
 * Platform service that reports the phone's compass heading.
 */
@Keep
public abstract class PhoneHeadingUpdateIntf {
  public abstract void startUpdatingFor(PhoneHeadingUpdateObserverIntf observer);

  public abstract void stopUpdatingFor(PhoneHeadingUpdateObserverIntf observer);
}
