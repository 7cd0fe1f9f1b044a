/*
 * Top-level state of a troubleshooter screen: a background view, a close button and an ordered
 * list of attachment states, all required and stored as final fields.
 */
package com.garmin.android.apps.app.trouble;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

/**
 * Troubleshooter view state.
 */
@Keep
public final class TroubleshooterViewState {
    final View mBackgroundView;
    final IconButton mCloseButton;
    /**
     * Stored and returned by reference; each element describes one content block, in the order the
     * caller supplied.
     */
    final ArrayList<TroubleshooterAttachmentViewState> mAttachmentViewStates;

    /**
     * The parameters are non-null by annotation but are not checked here; toString would print
     * "null" for a missing one rather than fail.
     */
    public TroubleshooterViewState(@NonNull View backgroundView, @NonNull IconButton closeButton, @NonNull ArrayList<TroubleshooterAttachmentViewState> attachmentViewStates) {
        this.mBackgroundView = backgroundView;
        this.mCloseButton = closeButton;
        this.mAttachmentViewStates = attachmentViewStates;
    }

    @NonNull
    public View getBackgroundView() {
        return this.mBackgroundView;
    }

    @NonNull
    public IconButton getCloseButton() {
        return this.mCloseButton;
    }

    @NonNull
    public ArrayList<TroubleshooterAttachmentViewState> getAttachmentViewStates() {
        return this.mAttachmentViewStates;
    }

    @Override
    public String toString() {
        return "TroubleshooterViewState{mBackgroundView=" + this.mBackgroundView + ",mCloseButton=" + this.mCloseButton + ",mAttachmentViewStates=" + this.mAttachmentViewStates + "}";
    }
}
