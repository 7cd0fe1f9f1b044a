/*
 * Holds the five display elements of a device setup screen (close button, background, title,
 * subtitle and more-features button) as one immutable value compared by content. The constructor
 * stores the references, equals and hashCode walk the same five fields in the same order, and the
 * getters hand the stored references back. Every field must be non-null, since equals and hashCode
 * call methods on each field directly.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class, so code
 * that finds it by name still resolves it.
 */
@Keep
public final class HighlightedDeviceSetupViewState {

    /**
     * Close button
     */
    final IconButton mCloseButton;

    /**
     * Background
     */
    final View mBackground;

    /**
     * Title
     */
    final Label mTitleLabel;

    /**
     * Subtitle
     */
    final Label mSubtitleLabel;

    /**
     * More features
     */
    final TextButton mMoreFeaturesButton;

    /**
     * Constructor
     * @param closeButton Close button
     * @param background Background
     * @param titleLabel Title
     * @param subtitleLabel Subtitle
     * @param moreFeaturesButton More features
     */
    public HighlightedDeviceSetupViewState(
            /**
     * Close button
     */
IconButton closeButton,
            /**
     * Background
     */
View background,
            /**
     * Title
     */
Label titleLabel,
            /**
     * Subtitle
     */
Label subtitleLabel,
            /**
     * More features
     */
TextButton moreFeaturesButton) {
        // References are stored as given, with no null check and no copy; a null only fails later,
        // in equals or hashCode.
        this.mCloseButton = closeButton;
        this.mBackground = background;
        this.mTitleLabel = titleLabel;
        this.mSubtitleLabel = subtitleLabel;
        this.mMoreFeaturesButton = moreFeaturesButton;
    }

    @Override
    public boolean equals(/**
     * Object to compare
     */
Object obj) {
        // A null or foreign argument fails instanceof and yields false; otherwise fields are
        // compared in order, stopping at the first mismatch.
        return obj instanceof HighlightedDeviceSetupViewState
            && mCloseButton.equals(((HighlightedDeviceSetupViewState) obj).mCloseButton)
            && mBackground.equals(((HighlightedDeviceSetupViewState) obj).mBackground)
            && mTitleLabel.equals(((HighlightedDeviceSetupViewState) obj).mTitleLabel)
            && mSubtitleLabel.equals(((HighlightedDeviceSetupViewState) obj).mSubtitleLabel)
            && mMoreFeaturesButton.equals(((HighlightedDeviceSetupViewState) obj).mMoreFeaturesButton);
    }

    @Override
    public int hashCode() {
        // With every field hash at 0, the result is 17 times 31 to the fifth, which is 486695567;
        // larger sums wrap silently on int overflow, and field order changes the result.
        int result = 17;
        result = result * 31 + mCloseButton.hashCode();
        result = result * 31 + mBackground.hashCode();
        result = result * 31 + mTitleLabel.hashCode();
        result = result * 31 + mSubtitleLabel.hashCode();
        result = result * 31 + mMoreFeaturesButton.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Fields are joined with commas and no spaces, each written as name=value.
        return "HighlightedDeviceSetupViewState{" +
            "mCloseButton=" + mCloseButton + "," +
            "mBackground=" + mBackground + "," +
            "mTitleLabel=" + mTitleLabel + "," +
            "mSubtitleLabel=" + mSubtitleLabel + "," +
            "mMoreFeaturesButton=" + mMoreFeaturesButton +
            "}";
    }

    /**
     * Get background
     * @return Background
     */
    public View getBackground() { return mBackground; }

    /**
     * Get close button
     * @return Close button
     */
    public IconButton getCloseButton() { return mCloseButton; }

    /**
     * Get more features
     * @return More features
     */
    public TextButton getMoreFeaturesButton() { return mMoreFeaturesButton; }

    /**
     * Get subtitle
     * @return Subtitle
     */
    public Label getSubtitleLabel() { return mSubtitleLabel; }

    /**
     * Get title
     * @return Title
     */
    public Label getTitleLabel() { return mTitleLabel; }
}
