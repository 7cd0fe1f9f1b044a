/*
 * Holds one view, the background of a settings section. The constructor stores it, the getter
 * returns it, and toString prints it, showing null when none was given.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.View;

/**
 * View state containing the section background.
 */
@Keep
public final class SettingsSectionViewState {

    /**
     * View for section background.
     */
    final View mSectionBackground;

    public SettingsSectionViewState(
            View sectionBackground) {
        this.mSectionBackground = sectionBackground;
    }

    public View getSectionBackground() {
        return mSectionBackground;
    }

    @Override
    public String toString() {
        return "SettingsSectionViewState{" +
                "mSectionBackground=" + mSectionBackground +
                "}";
    }
}
