package com.garmin.android.apps.app.trouble;

import androidx.annotation.Keep;

/**
 * Troubleshooter view model client interface.
 */
@Keep
public abstract class TroubleshooterViewModelClientIntf {
    /**
     * Called so the client knows to fetch a fresh view state with getViewState.
     */
    public abstract void viewStateChanged();
}
