/*
 * Holds the UI elements of the audio output modal as one value: a background view, a title label,
 * a done button, the list of audio routes and a route checkbox toggle. It is the type
 * AudioOutputViewModelIntf.getViewState returns, and each getter hands back the reference the
 * constructor stored.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.apps.app.spk.AudioRoute;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

/**
 * The view state for the audio output modal
 * This represents all the elements present in the UI
 **/
@SuppressWarnings("all")
@Keep
public final class AudioOutputViewState {
    /*package*/ final View mBackground;

    /*package*/ final Label mTitleLabel;

    /*package*/ final TextButton mDoneButton;

    /*package*/ final ArrayList<AudioRoute> mRoutes;

    /*package*/ final ToggleButton mRouteCheckbox;

    public AudioOutputViewState(
            @NonNull View background,
            @NonNull Label titleLabel,
            @NonNull TextButton doneButton,
            @NonNull ArrayList<AudioRoute> routes,
            @NonNull ToggleButton routeCheckbox) {
        this.mBackground = background;
        this.mTitleLabel = titleLabel;
        this.mDoneButton = doneButton;
        // The list is kept by reference, not copied, so later changes the caller makes to it show
        // through getRoutes.
        this.mRoutes = routes;
        this.mRouteCheckbox = routeCheckbox;
    }

    @NonNull
    public View getBackground() {
        return mBackground;
    }

    @NonNull
    public TextButton getDoneButton() {
        return mDoneButton;
    }

    @NonNull
    public ToggleButton getRouteCheckbox() {
        return mRouteCheckbox;
    }

    @NonNull
    public ArrayList<AudioRoute> getRoutes() {
        return mRoutes;
    }

    @NonNull
    public Label getTitleLabel() {
        return mTitleLabel;
    }

    /**
     * Prints the fields in constructor order using each element's own toString, so the routes part
     * lists every AudioRoute in the list.
     */
    @Override
    public String toString() {
        return "AudioOutputViewState{" +
                "mBackground=" + mBackground +
                ",mTitleLabel=" + mTitleLabel +
                ",mDoneButton=" + mDoneButton +
                ",mRoutes=" + mRoutes +
                ",mRouteCheckbox=" + mRouteCheckbox +
                "}";
    }
}
