/*
 * Two outcome callbacks that native code calls when a background sync ends: success or failure.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

/**
 * Told by native code how a background sync ended.
 */
@Keep
public abstract class BackgroundRtcSyncServiceObserverIntf {
  public abstract void RtcSyncSucceeded();

  public abstract void RtcSyncFailed();
}
