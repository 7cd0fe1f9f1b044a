package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

/**
 * Resource names of the icons used by the media notification.
 */
@Keep
public final class MediaNotificationResources {

    /** Media notification "pause" icon. */
    final String mPause;

    /** Media notification "play2" icon. */
    final String mPlay2;

    /** Media notification "status bar" icon. */
    final String mStatusBar;

    /** Media notification "rewind" icon. */
    final String mRewind;

    /** Media notification "forward" icon. */
    final String mForward;

    /**
     * Fields are assigned as given with no null check, so a null name passes through to the
     * getters unchanged.
     */
    public MediaNotificationResources(
            String pause,
            String play2,
            String statusBar,
            String rewind,
            String forward) {
        this.mPause = pause;
        this.mPlay2 = play2;
        this.mStatusBar = statusBar;
        this.mRewind = rewind;
        this.mForward = forward;
    }

    public String getForward() {
        return mForward;
    }

    public String getPause() {
        return mPause;
    }

    public String getPlay2() {
        return mPlay2;
    }

    public String getRewind() {
        return mRewind;
    }

    public String getStatusBar() {
        return mStatusBar;
    }

    /**
     * Field order in the output matches the declaration order, not the constructor parameter
     * order.
     */
    @Override
    public String toString() {
        return "MediaNotificationResources{" +
                "mPause=" + mPause +
                "," + "mPlay2=" + mPlay2 +
                "," + "mStatusBar=" + mStatusBar +
                "," + "mRewind=" + mRewind +
                "," + "mForward=" + mForward +
                "}";
    }
}
