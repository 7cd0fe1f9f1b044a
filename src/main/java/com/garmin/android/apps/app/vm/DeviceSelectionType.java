/*
 * Ordinals run from 0 to 26 in declaration order, and these are the integers the selection command
 * carries.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Kind of device the user picks to pair; screens pass it on by name and by ordinal, so the order is fixed.
 */
@Keep
public enum DeviceSelectionType {
  SPEAK,
  NAVIGATION,
  DEZLPND,
  DEZLPND2024,
  TREADPND,
  DEZLHEADSET,
  DCMINI,
  DASHX6CAM,
  DASHCAMLIVE,
  DASHCAMTANDEM,
  /**
   * Ordinal 10. Inserting a constant above it shifts this and every later number, while appending
   * at the end keeps existing numbers.
   */
  NODEVICEYET,
  CATALYSTSTORE,
  CATALYST1,
  CATALYST2,
  TREADAUDIO,
  ZUMOXT2,
  TREAD2,
  DASHCAMX110,
  DASHCAMX210,
  DASHCAMX310,
  DUALVIEW,
  DCMINI2,
  DCMINI3,
  DEZLWATCH,
  DEZLHEADSET2,
  DASHX7CAM,
  ZUMORADAR
}
