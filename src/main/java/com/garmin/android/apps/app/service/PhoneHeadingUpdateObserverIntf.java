/*
 * Callback that receives each new heading as a float from the heading service.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

/**
 * Told each time the phone's compass heading changes.
 */
@Keep
public abstract class PhoneHeadingUpdateObserverIntf {
  public abstract void PhoneHeadingChanged(float heading);
}
