/*
 * There is only one action, and it is passed to launchExternalGarminAppAction.
 */
package com.garmin.android.apps.app;

import androidx.annotation.Keep;

/**
 * Action that the native side asks another app of the maker to run.
 */
@Keep
public enum ExternalGarminAppAction {
  LAUNCHHEADSETDEVICEPAIRING
}
