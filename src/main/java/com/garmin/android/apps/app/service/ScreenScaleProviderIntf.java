/*
 * A single float query the caller reads whenever it needs the screen scale.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

/**
 * Platform service that reports the screen density scale.
 */
@Keep
public abstract class ScreenScaleProviderIntf {
  public abstract float screenScale();
}
