/*
 * Immutable bundle of UI component descriptions for the smart-notifications settings screen,
 * returned by SmartNotificationsSettingsViewModelIntf.getViewState. Every field is set once in the
 * constructor and read through a matching getter. There is no equals or hashCode, so two states
 * compare only by identity. toString prints each component in field order.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.ButtonCoordinator;
import com.garmin.android.lib.userinterface.ButtonViewComponent;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.View;

/**
 * How the smart-notifications settings screen looks: its nav bar, backgrounds, the enable toggle,
 * the description and the style of the category rows.
 */
@Keep
public final class SmartNotificationsSettingsViewState {
    @NonNull
    final NavigationBar mAndroidNavBar;

    @NonNull
    final View mBackgroundColor;

    /**
     * The field's type is ToggleButton even though its name ends in CheckBox.
     */
    @NonNull
    final ToggleButton mNotificationsEnabledCheckBox;

    @NonNull
    final View mSeparatorView;

    @NonNull
    final Label mDescriptionLabel;

    @NonNull
    final View mDescriptionBackground;

    /**
     * The category rows share this one background component and the coordinator below; the shown
     * state holds no per-row entries.
     */
    @NonNull
    final ButtonViewComponent mCategoryBackground;

    @NonNull
    final ButtonCoordinator mCategoryButtonCoordinator;

    public SmartNotificationsSettingsViewState(
            @NonNull NavigationBar androidNavBar,
            @NonNull View backgroundColor,
            @NonNull ToggleButton notificationsEnabledCheckBox,
            @NonNull View separatorView,
            @NonNull Label descriptionLabel,
            @NonNull View descriptionBackground,
            @NonNull ButtonViewComponent categoryBackground,
            @NonNull ButtonCoordinator categoryButtonCoordinator) {
        this.mAndroidNavBar = androidNavBar;
        this.mBackgroundColor = backgroundColor;
        this.mNotificationsEnabledCheckBox = notificationsEnabledCheckBox;
        this.mSeparatorView = separatorView;
        this.mDescriptionLabel = descriptionLabel;
        this.mDescriptionBackground = descriptionBackground;
        this.mCategoryBackground = categoryBackground;
        this.mCategoryButtonCoordinator = categoryButtonCoordinator;
    }

    @NonNull
    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    @NonNull
    public View getBackgroundColor() {
        return mBackgroundColor;
    }

    @NonNull
    public ToggleButton getNotificationsEnabledCheckBox() {
        return mNotificationsEnabledCheckBox;
    }

    @NonNull
    public View getSeparatorView() {
        return mSeparatorView;
    }

    @NonNull
    public Label getDescriptionLabel() {
        return mDescriptionLabel;
    }

    @NonNull
    public View getDescriptionBackground() {
        return mDescriptionBackground;
    }

    @NonNull
    public ButtonViewComponent getCategoryBackground() {
        return mCategoryBackground;
    }

    @NonNull
    public ButtonCoordinator getCategoryButtonCoordinator() {
        return mCategoryButtonCoordinator;
    }

    @Override
    public String toString() {
        // Each field goes through string concatenation, so a null component prints as null instead
        // of throwing.
        return "SmartNotificationsSettingsViewState{" +
                "mAndroidNavBar=" + mAndroidNavBar +
                ",mBackgroundColor=" + mBackgroundColor +
                ",mNotificationsEnabledCheckBox=" + mNotificationsEnabledCheckBox +
                ",mSeparatorView=" + mSeparatorView +
                ",mDescriptionLabel=" + mDescriptionLabel +
                ",mDescriptionBackground=" + mDescriptionBackground +
                ",mCategoryBackground=" + mCategoryBackground +
                ",mCategoryButtonCoordinator=" + mCategoryButtonCoordinator +
        "}";
    }
}
