/*
 * Holds the widgets of a noise-cancellation page as one snapshot: navigation bar, page background,
 * navigation title, an image and a main information label. Fields are final and set only in the
 * constructor, and each getter returns the stored reference without copying it.
 */
package com.garmin.android.apps.app.hsvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class NormeTroNoiseCancellationViewState {
    final NavigationBar mAndroidNavBar;

    final View mPageBackground;

    final Label mNavTitle;

    final ImageView mNoiseCancellationImage;

    final Label mMainInfoLabel;

    /**
     * Arguments are stored in the order given with no checks, so any null passes straight through
     * to the getters.
     */
    public NormeTroNoiseCancellationViewState(NavigationBar androidNavBar,
                                                 View pageBackground,
                                                 Label navTitle,
                                                 ImageView noiseCancellationImage,
                                                 Label mainInfoLabel) {
        mAndroidNavBar = androidNavBar;
        mPageBackground = pageBackground;
        mNavTitle = navTitle;
        mNoiseCancellationImage = noiseCancellationImage;
        mMainInfoLabel = mainInfoLabel;
    }

    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    public Label getMainInfoLabel() {
        return mMainInfoLabel;
    }

    public Label getNavTitle() {
        return mNavTitle;
    }

    public ImageView getNoiseCancellationImage() {
        return mNoiseCancellationImage;
    }

    public View getPageBackground() {
        return mPageBackground;
    }

    @Override
    public String toString() {
        // Builds a one-line dump in field order; each widget appears through its own toString, or
        // as null when absent.
        return "NormeTroNoiseCancellationViewState{" +
                "mAndroidNavBar=" + mAndroidNavBar + "," +
                "mPageBackground=" + mPageBackground + "," +
                "mNavTitle=" + mNavTitle + "," +
                "mNoiseCancellationImage=" + mNoiseCancellationImage + "," +
                "mMainInfoLabel=" + mMainInfoLabel +
                "}";
    }
}
