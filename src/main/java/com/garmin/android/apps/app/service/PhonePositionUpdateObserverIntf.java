/*
 * Receives either a new PhonePosition or, when an update cannot be made, a
 * PhonePositionUpdateError.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

/**
 * Told when the phone's position changes or cannot be updated.
 */
@Keep
public abstract class PhonePositionUpdateObserverIntf {
  public abstract void phonePositionChanged(PhonePosition position);

  public abstract void phonePositionUpdateFailed(PhonePositionUpdateError error);
}
