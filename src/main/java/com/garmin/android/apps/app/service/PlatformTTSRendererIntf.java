/*
 * Speaks text aloud or renders it to an audio file for a locale and folder, and adds or removes
 * PlatformTTSObserverIntf listeners.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

/**
 * Platform text-to-speech engine.
 */
@Keep
public abstract class PlatformTTSRendererIntf {
  public abstract void playSpeech(String text);

  public abstract void createAudioFile(String text, String locale, String destinationFolder);

  public abstract void registerObserver(PlatformTTSObserverIntf observer);

  public abstract void unregisterObserver(PlatformTTSObserverIntf observer);
}
