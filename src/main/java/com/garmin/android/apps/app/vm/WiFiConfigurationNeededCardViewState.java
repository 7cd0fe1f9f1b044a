/*
 * Value object for a card asking the user to configure Wi-Fi. It holds a card background, a
 * dismiss icon button, title and description labels, and an action text button. equals and
 * hashCode both cover all five fields in the same order, so instances with equal parts are
 * interchangeable in hashed collections. toString prints every field.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Keep keeps the class through code shrinking. Its fields have no access modifier, so code in this
 * package can read them without the getters.
 */
@Keep
@SuppressWarnings({"unused", "RedundantIfStatement"})
public final class WiFiConfigurationNeededCardViewState {
    // Arguments are stored as given and none are checked for null. A null field makes equals or
    // hashCode throw NullPointerException when that field is reached.
    public WiFiConfigurationNeededCardViewState(View cardBackgroundView,
                                                IconButton dismissButton,
                                                Label titleLabel,
                                                Label descriptionLabel,
                                                TextButton actionButton) {
        this.mCardBackgroundView = cardBackgroundView;
        this.mDismissButton = dismissButton;
        this.mTitleLabel = titleLabel;
        this.mDescriptionLabel = descriptionLabel;
        this.mActionButton = actionButton;
    }

    /**
     * The cardBackgroundView view state.
     */
    final View mCardBackgroundView;

    /**
     * The dismissButton view state.
     */
    final IconButton mDismissButton;

    /**
     * The titleLabel view state.
     */
    final Label mTitleLabel;

    /**
     * The DescriptionLabel view state.
     */
    final Label mDescriptionLabel;

    /**
     * The ActionButton view state.
     */
    final TextButton mActionButton;

    public TextButton getActionButton() {
        return mActionButton;
    }

    public View getCardBackgroundView() {
        return mCardBackgroundView;
    }

    public Label getDescriptionLabel() {
        return mDescriptionLabel;
    }

    public IconButton getDismissButton() {
        return mDismissButton;
    }

    public Label getTitleLabel() {
        return mTitleLabel;
    }

    @Override
    public boolean equals(Object obj) {
        // A null or differently typed argument fails instanceof, so the method returns false at
        // once.
        if (!(obj instanceof WiFiConfigurationNeededCardViewState)) {
            return false;
        }
        WiFiConfigurationNeededCardViewState other = (WiFiConfigurationNeededCardViewState)obj;
        // The five fields are checked in declaration order, and the first one that differs returns
        // false.
        if (!this.mCardBackgroundView.equals(other.mCardBackgroundView)) {
            return false;
        }
        if (!this.mDismissButton.equals(other.mDismissButton)) {
            return false;
        }
        if (!this.mTitleLabel.equals(other.mTitleLabel)) {
            return false;
        }
        if (!this.mDescriptionLabel.equals(other.mDescriptionLabel)) {
            return false;
        }
        if (!this.mActionButton.equals(other.mActionButton)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash. If every
        // field hash were 0, the result would be 17 * 31^5 = 486695567. Real hashes can overflow,
        // and int arithmetic then wraps silently.
        int result = 17;
        result = 31 * result + this.mCardBackgroundView.hashCode();
        result = 31 * result + this.mDismissButton.hashCode();
        result = 31 * result + this.mTitleLabel.hashCode();
        result = 31 * result + this.mDescriptionLabel.hashCode();
        result = 31 * result + this.mActionButton.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as "null" through string concatenation, so this works even where
        // equals and hashCode would throw.
        return "WiFiConfigurationNeededCardViewState{"
                + "mCardBackgroundView=" + mCardBackgroundView
                + ",mDismissButton=" + mDismissButton
                + ",mTitleLabel=" + mTitleLabel
                + ",mDescriptionLabel=" + mDescriptionLabel
                + ",mActionButton=" + mActionButton
                + "}";
    }
}
