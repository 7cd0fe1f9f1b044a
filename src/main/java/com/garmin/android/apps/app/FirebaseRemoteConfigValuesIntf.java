/*
 * A subclass on the app side answers one boolean flag; this class declares no native proxy.
 */
package com.garmin.android.apps.app;

import androidx.annotation.Keep;

/**
 * Platform service that hands remote configuration values to the native side.
 */
@Keep
public abstract class FirebaseRemoteConfigValuesIntf {
  public abstract boolean GetDezlAppMigrationEnabled();
}
