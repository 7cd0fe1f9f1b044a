/*
 * Subclasses implement one callback with no arguments, so the new state has to be read separately
 * through the view model.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Told when the camera connection status view state changes.
 */
@Keep
public abstract class CameraConnectionStatusViewModelObserverIntf {
  public abstract void cameraConnectionStatusViewStateChanged();
}
