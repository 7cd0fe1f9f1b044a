/*
 * Holds one immutable snapshot of what the live feed page shows, from navigation-bar and
 * background views to buttons, labels, a nested CameraSelectionViewState with its visibility flag,
 * and a scrollbar colour. Instances are returned by LiveFeedPageViewModelIntf.getViewState. Every
 * field is final and set once in the constructor, so any change needs a new snapshot. equals and
 * hashCode work field by field, so a caller can tell whether a newly fetched state differs from
 * the previous one.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Keep stops code shrinking from removing or renaming the class, its constructor and fields, which
 * the JNI layer refers to by name.
 */
@Keep
public final class LiveFeedPageViewState {
    /**
     * Fields are package-private and final and are declared alphabetically. The constructor,
     * toString, equals and hashCode all follow the constructor's parameter order instead.
     */
    final View mActiveLensBackgroundBody;
    final Label mActiveLensLabel;
    final NavigationBar mAndroidNavBar;
    final View mBackgroundView;
    final CameraSelectionViewState mCameraSelection;
    final boolean mCameraSelectionVisible;
    final IconButton mFullScreenButton;
    final Label mFullScreenHintLabel;
    final TextButton mNavBarBackButton;
    final Label mNavBarTitleLabel;
    final View mNavBarView;
    final View mPageTopBackground;
    final IconTextButton mSaveVideoButton;
    final Color mScrollbarColor;
    final TextButton mToggleLensButton;

    /**
     * Arguments are stored exactly as given, with no null checks. equals and hashCode later call
     * methods on every reference field, so none of them may be null.
     */
    public LiveFeedPageViewState(View mBackgroundView, NavigationBar mAndroidNavBar, View mNavBarView, TextButton mNavBarBackButton, Label mNavBarTitleLabel, View mPageTopBackground, CameraSelectionViewState mCameraSelection, boolean mCameraSelectionVisible, Label mActiveLensLabel, View mActiveLensBackgroundBody, TextButton mToggleLensButton, Label mFullScreenHintLabel, IconButton mFullScreenButton, IconTextButton mSaveVideoButton, Color mScrollbarColor) {
        this.mBackgroundView = mBackgroundView;
        this.mAndroidNavBar = mAndroidNavBar;
        this.mNavBarView = mNavBarView;
        this.mNavBarBackButton = mNavBarBackButton;
        this.mNavBarTitleLabel = mNavBarTitleLabel;
        this.mPageTopBackground = mPageTopBackground;
        this.mCameraSelection = mCameraSelection;
        this.mCameraSelectionVisible = mCameraSelectionVisible;
        this.mActiveLensLabel = mActiveLensLabel;
        this.mActiveLensBackgroundBody = mActiveLensBackgroundBody;
        this.mToggleLensButton = mToggleLensButton;
        this.mFullScreenHintLabel = mFullScreenHintLabel;
        this.mFullScreenButton = mFullScreenButton;
        this.mSaveVideoButton = mSaveVideoButton;
        this.mScrollbarColor = mScrollbarColor;
    }

    public View getActiveLensBackgroundBody() {
        return this.mActiveLensBackgroundBody;
    }

    public Label getActiveLensLabel() {
        return this.mActiveLensLabel;
    }

    public NavigationBar getAndroidNavBar() {
        return this.mAndroidNavBar;
    }

    public View getBackgroundView() {
        return this.mBackgroundView;
    }

    public CameraSelectionViewState getCameraSelection() {
        return this.mCameraSelection;
    }

    /**
     * This is the only primitive field: equals compares it with ==, and hashCode counts true as 1
     * and false as 0.
     */
    public boolean getCameraSelectionVisible() {
        return this.mCameraSelectionVisible;
    }

    public IconButton getFullScreenButton() {
        return this.mFullScreenButton;
    }

    public Label getFullScreenHintLabel() {
        return this.mFullScreenHintLabel;
    }

    public TextButton getNavBarBackButton() {
        return this.mNavBarBackButton;
    }

    public Label getNavBarTitleLabel() {
        return this.mNavBarTitleLabel;
    }

    public View getNavBarView() {
        return this.mNavBarView;
    }

    public View getPageTopBackground() {
        return this.mPageTopBackground;
    }

    public IconTextButton getSaveVideoButton() {
        return this.mSaveVideoButton;
    }

    public Color getScrollbarColor() {
        return this.mScrollbarColor;
    }

    public TextButton getToggleLensButton() {
        return this.mToggleLensButton;
    }

    public String toString() {
        return "LiveFeedPageViewState{mBackgroundView=" + this.mBackgroundView + ",mAndroidNavBar=" + this.mAndroidNavBar + ",mNavBarView=" + this.mNavBarView + ",mNavBarBackButton=" + this.mNavBarBackButton + ",mNavBarTitleLabel=" + this.mNavBarTitleLabel + ",mPageTopBackground=" + this.mPageTopBackground + ",mCameraSelection=" + this.mCameraSelection + ",mCameraSelectionVisible=" + this.mCameraSelectionVisible + ",mActiveLensLabel=" + this.mActiveLensLabel + ",mActiveLensBackgroundBody=" + this.mActiveLensBackgroundBody + ",mToggleLensButton=" + this.mToggleLensButton + ",mFullScreenHintLabel=" + this.mFullScreenHintLabel + ",mFullScreenButton=" + this.mFullScreenButton + ",mSaveVideoButton=" + this.mSaveVideoButton + ",mScrollbarColor=" + this.mScrollbarColor + "}";
    }

    public boolean equals(Object obj) {
        // instanceof is also false for null, so equals(null) returns false without throwing; the
        // class is final, so no subclass can make the comparison asymmetric.
        if (!(obj instanceof LiveFeedPageViewState)) {
            return false;
        }
        LiveFeedPageViewState other = (LiveFeedPageViewState) obj;
        // Fields are compared in constructor order, and && stops at the first one that differs.
        if (this.mBackgroundView.equals(other.mBackgroundView) && this.mAndroidNavBar.equals(other.mAndroidNavBar) && this.mNavBarView.equals(other.mNavBarView) && this.mNavBarBackButton.equals(other.mNavBarBackButton) && this.mNavBarTitleLabel.equals(other.mNavBarTitleLabel) && this.mPageTopBackground.equals(other.mPageTopBackground) && this.mCameraSelection.equals(other.mCameraSelection) && this.mCameraSelectionVisible == other.mCameraSelectionVisible && this.mActiveLensLabel.equals(other.mActiveLensLabel) && this.mActiveLensBackgroundBody.equals(other.mActiveLensBackgroundBody) && this.mToggleLensButton.equals(other.mToggleLensButton) && this.mFullScreenHintLabel.equals(other.mFullScreenHintLabel) && this.mFullScreenButton.equals(other.mFullScreenButton) && this.mSaveVideoButton.equals(other.mSaveVideoButton) && this.mScrollbarColor.equals(other.mScrollbarColor)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Starts from 527 (17 × 31); for each field in constructor order it multiplies the running
        // total by 31 and adds that field's hash, and int overflow wraps silently. Example: if the
        // first two hashes are 1 and 2, the total is (527 + 1) × 31 + 2 = 16370 before the third
        // field is added. Reordering the fields would change every hash value.
        return ((((((((((((((((((((((((((((527 + this.mBackgroundView.hashCode()) * 31) + this.mAndroidNavBar.hashCode()) * 31) + this.mNavBarView.hashCode()) * 31) + this.mNavBarBackButton.hashCode()) * 31) + this.mNavBarTitleLabel.hashCode()) * 31) + this.mPageTopBackground.hashCode()) * 31) + this.mCameraSelection.hashCode()) * 31) + (this.mCameraSelectionVisible ? 1 : 0)) * 31) + this.mActiveLensLabel.hashCode()) * 31) + this.mActiveLensBackgroundBody.hashCode()) * 31) + this.mToggleLensButton.hashCode()) * 31) + this.mFullScreenHintLabel.hashCode()) * 31) + this.mFullScreenButton.hashCode()) * 31) + this.mSaveVideoButton.hashCode()) * 31) + this.mScrollbarColor.hashCode();
    }
}
