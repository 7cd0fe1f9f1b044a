/*
 * Reads the current mobile data status on demand, opens the matching settings screen, and adds or
 * removes CellDataStatusObserverIntf listeners.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

/**
 * Platform service that reports whether this app may use mobile data.
 */
@Keep
public abstract class CellDataStatusProviderIntf {
  public abstract CellDataStatus getStatus();

  public abstract void launchSettings();

  public abstract void registerObserver(CellDataStatusObserverIntf observer);

  public abstract void unregisterObserver(CellDataStatusObserverIntf observer);
}
