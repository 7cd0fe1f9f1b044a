/*
 * Two choices for which text-to-speech engine is used.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Text-to-speech engine choice.
 */
@Keep
public enum EngineType {
  PLATFORM,
  NUANCE
}
