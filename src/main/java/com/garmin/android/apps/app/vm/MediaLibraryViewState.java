/*
 * Holds one snapshot of the media library screen: its widgets, a display mode and a scrollbar
 * color, each in a final field. The constructor fills every field once and the getters return
 * those same references. equals, hashCode and toString each walk all eighteen fields in
 * declaration order, so two snapshots compare equal only when every field does.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class MediaLibraryViewState {
    /**
     * Fields are final and package-private, and this class has no setters, so a different screen
     * state means a new instance.
     */
    final View mBackground;
    final View mNavBar;
    final Label mTitleLabel;
    final IconTextButton mBackButton;
    final IconButton mAndroidBackButton;
    final Label mAndroidTitleLabel;
    final TextButton mSelectButton;
    final IconButton mFilterButton;
    final IconButton mShareButton;
    final IconButton mDeleteButton;
    final IconButton mCancelButton;
    final MediaLibraryDisplayMode mDisplayMode;
    final Label mStatusTitle;
    final ProgressBar mStatusProgress;
    final TextButton mStatusButton;
    final Color mScrollbarColor;
    final View mNeedToConnectBackgroundView;
    final Label mNeedToConnectLabel;

    /**
     * Stores each argument as given, with no null check or copy. Every argument must be non-null,
     * because equals and hashCode call methods on every field and would throw NullPointerException
     * on a null one.
     */
    public MediaLibraryViewState(
            View background,
            View navBar,
            Label titleLabel,
            IconTextButton backButton,
            IconButton androidBackButton,
            Label androidTitleLabel,
            TextButton selectButton,
            IconButton filterButton,
            IconButton shareButton,
            IconButton deleteButton,
            IconButton cancelButton,
            MediaLibraryDisplayMode displayMode,
            Label statusTitle,
            ProgressBar statusProgress,
            TextButton statusButton,
            Color scrollbarColor,
            View needToConnectBackgroundView,
            Label needToConnectLabel) {
        this.mBackground = background;
        this.mNavBar = navBar;
        this.mTitleLabel = titleLabel;
        this.mBackButton = backButton;
        this.mAndroidBackButton = androidBackButton;
        this.mAndroidTitleLabel = androidTitleLabel;
        this.mSelectButton = selectButton;
        this.mFilterButton = filterButton;
        this.mShareButton = shareButton;
        this.mDeleteButton = deleteButton;
        this.mCancelButton = cancelButton;
        this.mDisplayMode = displayMode;
        this.mStatusTitle = statusTitle;
        this.mStatusProgress = statusProgress;
        this.mStatusButton = statusButton;
        this.mScrollbarColor = scrollbarColor;
        this.mNeedToConnectBackgroundView = needToConnectBackgroundView;
        this.mNeedToConnectLabel = needToConnectLabel;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument or any other type fails instanceof, so equals(null) returns false
        // without touching the fields.
        if (!(other instanceof MediaLibraryViewState)) {
            return false;
        }
        MediaLibraryViewState o = (MediaLibraryViewState) other;
        // Stops at the first field that differs. The class is final, so passing instanceof means
        // the same class, which keeps equality symmetric.
        return this.mBackground.equals(o.mBackground)
            && this.mNavBar.equals(o.mNavBar)
            && this.mTitleLabel.equals(o.mTitleLabel)
            && this.mBackButton.equals(o.mBackButton)
            && this.mAndroidBackButton.equals(o.mAndroidBackButton)
            && this.mAndroidTitleLabel.equals(o.mAndroidTitleLabel)
            && this.mSelectButton.equals(o.mSelectButton)
            && this.mFilterButton.equals(o.mFilterButton)
            && this.mShareButton.equals(o.mShareButton)
            && this.mDeleteButton.equals(o.mDeleteButton)
            && this.mCancelButton.equals(o.mCancelButton)
            && this.mDisplayMode.equals(o.mDisplayMode)
            && this.mStatusTitle.equals(o.mStatusTitle)
            && this.mStatusProgress.equals(o.mStatusProgress)
            && this.mStatusButton.equals(o.mStatusButton)
            && this.mScrollbarColor.equals(o.mScrollbarColor)
            && this.mNeedToConnectBackgroundView.equals(o.mNeedToConnectBackgroundView)
            && this.mNeedToConnectLabel.equals(o.mNeedToConnectLabel);
    }

    /**
     * Each getter returns the stored reference itself, not a copy.
     */
    public IconButton getAndroidBackButton() {
        return this.mAndroidBackButton;
    }

    public Label getAndroidTitleLabel() {
        return this.mAndroidTitleLabel;
    }

    public IconTextButton getBackButton() {
        return this.mBackButton;
    }

    public View getBackground() {
        return this.mBackground;
    }

    public IconButton getCancelButton() {
        return this.mCancelButton;
    }

    public IconButton getDeleteButton() {
        return this.mDeleteButton;
    }

    public MediaLibraryDisplayMode getDisplayMode() {
        return this.mDisplayMode;
    }

    public IconButton getFilterButton() {
        return this.mFilterButton;
    }

    public View getNavBar() {
        return this.mNavBar;
    }

    public View getNeedToConnectBackgroundView() {
        return this.mNeedToConnectBackgroundView;
    }

    public Label getNeedToConnectLabel() {
        return this.mNeedToConnectLabel;
    }

    public Color getScrollbarColor() {
        return this.mScrollbarColor;
    }

    public TextButton getSelectButton() {
        return this.mSelectButton;
    }

    public IconButton getShareButton() {
        return this.mShareButton;
    }

    public TextButton getStatusButton() {
        return this.mStatusButton;
    }

    public ProgressBar getStatusProgress() {
        return this.mStatusProgress;
    }

    public Label getStatusTitle() {
        return this.mStatusTitle;
    }

    public Label getTitleLabel() {
        return this.mTitleLabel;
    }

    @Override
    public int hashCode() {
        // Starts the usual 17/31 hash chain, where 527 is 17*31, and folds in the first four
        // fields. For example, field hashes 1, 2, 3 and 4 give ((528*31+2)*31+3)*31+4 = 15731667.
        int hashCode = ((((((this.mBackground.hashCode() + 527) * 31) + this.mNavBar.hashCode()) * 31) + this.mTitleLabel.hashCode()) * 31) + this.mBackButton.hashCode();
        // Continues the same chain over the remaining fourteen fields in declaration order, so
        // states that are equal under equals get equal hashes. int overflow wraps silently and
        // never throws.
        return (((((((((((((((((((((((((((hashCode * 31) + this.mAndroidBackButton.hashCode()) * 31) + this.mAndroidTitleLabel.hashCode()) * 31) + this.mSelectButton.hashCode()) * 31) + this.mFilterButton.hashCode()) * 31) + this.mShareButton.hashCode()) * 31) + this.mDeleteButton.hashCode()) * 31) + this.mCancelButton.hashCode()) * 31) + this.mDisplayMode.hashCode()) * 31) + this.mStatusTitle.hashCode()) * 31) + this.mStatusProgress.hashCode()) * 31) + this.mStatusButton.hashCode()) * 31) + this.mScrollbarColor.hashCode()) * 31) + this.mNeedToConnectBackgroundView.hashCode()) * 31) + this.mNeedToConnectLabel.hashCode();
    }

    /**
     * Builds a one-line dump such as MediaLibraryViewState{mBackground=...,mNavBar=...}, with
     * commas and no spaces. append(Object) goes through String.valueOf, so a null field prints as
     * null instead of throwing.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("MediaLibraryViewState{");
        sb.append("mBackground=");
        sb.append(this.mBackground);
        sb.append(",");
        sb.append("mNavBar=");
        sb.append(this.mNavBar);
        sb.append(",");
        sb.append("mTitleLabel=");
        sb.append(this.mTitleLabel);
        sb.append(",");
        sb.append("mBackButton=");
        sb.append(this.mBackButton);
        sb.append(",");
        sb.append("mAndroidBackButton=");
        sb.append(this.mAndroidBackButton);
        sb.append(",");
        sb.append("mAndroidTitleLabel=");
        sb.append(this.mAndroidTitleLabel);
        sb.append(",");
        sb.append("mSelectButton=");
        sb.append(this.mSelectButton);
        sb.append(",");
        sb.append("mFilterButton=");
        sb.append(this.mFilterButton);
        sb.append(",");
        sb.append("mShareButton=");
        sb.append(this.mShareButton);
        sb.append(",");
        sb.append("mDeleteButton=");
        sb.append(this.mDeleteButton);
        sb.append(",");
        sb.append("mCancelButton=");
        sb.append(this.mCancelButton);
        sb.append(",");
        sb.append("mDisplayMode=");
        sb.append(this.mDisplayMode);
        sb.append(",");
        sb.append("mStatusTitle=");
        sb.append(this.mStatusTitle);
        sb.append(",");
        sb.append("mStatusProgress=");
        sb.append(this.mStatusProgress);
        sb.append(",");
        sb.append("mStatusButton=");
        sb.append(this.mStatusButton);
        sb.append(",");
        sb.append("mScrollbarColor=");
        sb.append(this.mScrollbarColor);
        sb.append(",");
        sb.append("mNeedToConnectBackgroundView=");
        sb.append(this.mNeedToConnectBackgroundView);
        sb.append(",");
        sb.append("mNeedToConnectLabel=");
        sb.append(this.mNeedToConnectLabel);
        sb.append("}");
        return sb.toString();
    }
}
