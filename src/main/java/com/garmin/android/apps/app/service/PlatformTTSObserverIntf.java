/*
 * Receives the path of each rendered audio file and a signal when speech finishes.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

/**
 * Told when the platform text-to-speech engine is done.
 */
@Keep
public abstract class PlatformTTSObserverIntf {
  public abstract void audioFileAvailable(String path);

  public abstract void ttsFinished();
}
