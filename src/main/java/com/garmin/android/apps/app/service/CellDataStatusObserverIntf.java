/*
 * Callback a caller implements to receive each new mobile data status value.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

/**
 * Told when the mobile data status changes.
 */
@Keep
public abstract class CellDataStatusObserverIntf {
  public abstract void statusChanged(CellDataStatus status);
}
