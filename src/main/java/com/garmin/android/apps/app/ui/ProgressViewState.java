/*
 * Wraps one progress bar as the view state of a progress display. The constructor stores it, the
 * getter returns it, and toString prints it.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ProgressBar;

/**
 * View state of a progress display.
 */
@Keep
public final class ProgressViewState {

    /** Progress bar. */
    final ProgressBar mProgress;

    public ProgressViewState(
            ProgressBar progress) {
        this.mProgress = progress;
    }

    public ProgressBar getProgress() {
        return mProgress;
    }

    @Override
    public String toString() {
        return "ProgressViewState{" +
                "mProgress=" + mProgress +
                "}";
    }
}
