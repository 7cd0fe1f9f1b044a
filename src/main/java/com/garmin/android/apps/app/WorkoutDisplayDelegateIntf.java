package com.garmin.android.apps.app;

import androidx.annotation.Keep;

/**
 * Native delegate API interface for responding to upstream aspects of the WorkoutDisplayViewController.
 */
@Keep
public abstract class WorkoutDisplayDelegateIntf {
    public abstract void close();

    public abstract void open();

    public abstract void viewStateChanged();
}
