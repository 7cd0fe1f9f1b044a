package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Native code calls this to push updates to the card UI.
 */
@Keep
public abstract class VoiceDownloadCardDelegateIntf {
    /**
     * Notifies the UI that a new view state is available to be rendered.
     */
    public abstract void viewStateChanged();

    /**
     * Notifies the UI that the download progress changed.
     */
    public abstract void progressChanged();
}
