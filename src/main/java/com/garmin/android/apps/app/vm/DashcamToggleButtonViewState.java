/*
 * Immutable value holder for one dashcam toggle row: a visibility flag, a background view, an icon
 * image, an HtmlLabel title, a second title held as the Label mTitleIOS, and the toggle itself.
 * Fields are set once by the constructor and returned unchanged by the getters. equals and
 * hashCode compare all six fields, the flag included, so two rows differing only in visibility are
 * unequal.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.HtmlLabel;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class DashcamToggleButtonViewState {
    /**
     * The only primitive field and the only one that can't be null. equals compares it with ==.
     */
    final boolean mIsVisible;
    @NonNull
    final View mBackgroundView;
    @NonNull
    final ImageView mIconImage;
    @NonNull
    final HtmlLabel mTitle;
    /**
     * mTitleIOS is kept beside the HtmlLabel title, and both take part in equals and hashCode, so
     * a change to either one makes two states unequal.
     */
    @NonNull
    final Label mTitleIOS;
    @NonNull
    final ToggleButton mToggle;

    /**
     * Arguments are stored unchecked, and a null in any widget field throws later from equals or
     * hashCode.
     */
    public DashcamToggleButtonViewState(
            boolean isVisible,
            @NonNull View backgroundView,
            @NonNull ImageView iconImage,
            @NonNull HtmlLabel title,
            @NonNull Label titleIOS,
            @NonNull ToggleButton toggle) {
        this.mIsVisible = isVisible;
        this.mBackgroundView = backgroundView;
        this.mIconImage = iconImage;
        this.mTitle = title;
        this.mTitleIOS = titleIOS;
        this.mToggle = toggle;
    }

    @NonNull
    public View getBackgroundView() {
        return mBackgroundView;
    }

    @NonNull
    public ImageView getIconImage() {
        return mIconImage;
    }

    public boolean getIsVisible() {
        return mIsVisible;
    }

    @NonNull
    public HtmlLabel getTitle() {
        return mTitle;
    }

    @NonNull
    public Label getTitleIOS() {
        return mTitleIOS;
    }

    @NonNull
    public ToggleButton getToggle() {
        return mToggle;
    }

    @Override
    public String toString() {
        return "DashcamToggleButtonViewState{" +
                "mIsVisible=" + mIsVisible +
                ",mBackgroundView=" + mBackgroundView +
                ",mIconImage=" + mIconImage +
                ",mTitle=" + mTitle +
                ",mTitleIOS=" + mTitleIOS +
                ",mToggle=" + mToggle +
        "}";
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for null or any other type without casting. The class is final, so the
        // comparison stays symmetric.
        if (!(obj instanceof DashcamToggleButtonViewState))
            return false;
        DashcamToggleButtonViewState other = (DashcamToggleButtonViewState) obj;
        // The boolean is tested first because it is the cheapest check. The widget fields then use
        // their own equals, stopping at the first mismatch.
        return (this.mIsVisible == other.mIsVisible)
            && (this.mBackgroundView.equals(other.mBackgroundView))
            && (this.mIconImage.equals(other.mIconImage))
            && (this.mTitle.equals(other.mTitle))
            && (this.mTitleIOS.equals(other.mTitleIOS))
            && (this.mToggle.equals(other.mToggle));
    }

    @Override
    public int hashCode() {
        int __result = 17;
        // The flag folds in as 1 or 0, so the first step gives 17*31+1 = 528 when visible and 527
        // when not, and later steps build on that.
        __result = 31 * __result + (mIsVisible ? 1 : 0);
        __result = 31 * __result + mBackgroundView.hashCode();
        __result = 31 * __result + mIconImage.hashCode();
        __result = 31 * __result + mTitle.hashCode();
        __result = 31 * __result + mTitleIOS.hashCode();
        __result = 31 * __result + mToggle.hashCode();
        return __result;
    }
}
