/*
 * Immutable value for one contact row: an id, a background, the name label, an opt-in subtitle and
 * status icon, a loading progress bar, a disclosure icon, a send button and a divider. The
 * constructor keeps the given references, and the getters return them as stored. Equality and
 * hashing cover all nine fields in declaration order. The five fields from the opt-in subtitle
 * through the send button may be null and are compared null-safely, while the rest are
 * dereferenced directly.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class IncidentMessagingContactView {
    /**
     * Required, like mBackgroundView and mNameLabel, because equals and hashCode dereference them
     * without a null check.
     */
    final String mId;
    final View mBackgroundView;
    final Label mNameLabel;
    /**
     * Start of the optional run: this field through mSendButton may be null. Two nulls count as
     * equal, and a null adds 0 to the hash.
     */
    final Label mOptInSubtitleLabel;
    final ImageView mOptInStatusIcon;
    final ProgressBar mLoadingProgress;
    final ImageView mDisclosureIcon;
    final IconButton mSendButton;
    /**
     * Unlike the divider in IncidentMessagingContactItemView, this one is dereferenced in equals
     * and hashCode, so it must be non-null.
     */
    final View mDivider;

    public IncidentMessagingContactView(
            String id,
            View backgroundView,
            Label nameLabel,
            Label optInSubtitleLabel,
            ImageView optInStatusIcon,
            ProgressBar loadingProgress,
            ImageView disclosureIcon,
            IconButton sendButton,
            View divider) {
        // Values are stored unchecked, so a missing required field fails only when the object is
        // compared or hashed, not when it is built.
        this.mId = id;
        this.mBackgroundView = backgroundView;
        this.mNameLabel = nameLabel;
        this.mOptInSubtitleLabel = optInSubtitleLabel;
        this.mOptInStatusIcon = optInStatusIcon;
        this.mLoadingProgress = loadingProgress;
        this.mDisclosureIcon = disclosureIcon;
        this.mSendButton = sendButton;
        this.mDivider = divider;
    }

    public String getId() {
        return mId;
    }

    public View getBackgroundView() {
        return mBackgroundView;
    }

    public Label getNameLabel() {
        return mNameLabel;
    }

    public Label getOptInSubtitleLabel() {
        return mOptInSubtitleLabel;
    }

    public ImageView getOptInStatusIcon() {
        return mOptInStatusIcon;
    }

    public ProgressBar getLoadingProgress() {
        return mLoadingProgress;
    }

    public ImageView getDisclosureIcon() {
        return mDisclosureIcon;
    }

    public IconButton getSendButton() {
        return mSendButton;
    }

    public View getDivider() {
        return mDivider;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for null or any other type without throwing.
        if (!(obj instanceof IncidentMessagingContactView)) {
            return false;
        }
        IncidentMessagingContactView other = (IncidentMessagingContactView) obj;
        // The && chain stops at the first mismatch, so a differing id skips every later
        // comparison.
        return mId.equals(other.mId)
                && mBackgroundView.equals(other.mBackgroundView)
                && mNameLabel.equals(other.mNameLabel)
                && (mOptInSubtitleLabel == null && other.mOptInSubtitleLabel == null
                    || mOptInSubtitleLabel != null && mOptInSubtitleLabel.equals(other.mOptInSubtitleLabel))
                && (mOptInStatusIcon == null && other.mOptInStatusIcon == null
                    || mOptInStatusIcon != null && mOptInStatusIcon.equals(other.mOptInStatusIcon))
                && (mLoadingProgress == null && other.mLoadingProgress == null
                    || mLoadingProgress != null && mLoadingProgress.equals(other.mLoadingProgress))
                && (mDisclosureIcon == null && other.mDisclosureIcon == null
                    || mDisclosureIcon != null && mDisclosureIcon.equals(other.mDisclosureIcon))
                && (mSendButton == null && other.mSendButton == null
                    || mSendButton != null && mSendButton.equals(other.mSendButton))
                && mDivider.equals(other.mDivider);
    }

    @Override
    public int hashCode() {
        // Uses the same 17/31 scheme and field order as equals, so equal rows get equal hashes.
        // For example, a row whose five optional fields are all null computes ret = 31*ret + 0 at
        // each of those steps.
        int ret = 17;
        ret = 31 * ret + mId.hashCode();
        ret = 31 * ret + mBackgroundView.hashCode();
        ret = 31 * ret + mNameLabel.hashCode();
        ret = 31 * ret + (mOptInSubtitleLabel == null ? 0 : mOptInSubtitleLabel.hashCode());
        ret = 31 * ret + (mOptInStatusIcon == null ? 0 : mOptInStatusIcon.hashCode());
        ret = 31 * ret + (mLoadingProgress == null ? 0 : mLoadingProgress.hashCode());
        ret = 31 * ret + (mDisclosureIcon == null ? 0 : mDisclosureIcon.hashCode());
        ret = 31 * ret + (mSendButton == null ? 0 : mSendButton.hashCode());
        ret = 31 * ret + mDivider.hashCode();
        return ret;
    }

    @Override
    public String toString() {
        // Null optional fields print as null, so logging a partly empty row is safe.
        return "IncidentMessagingContactView{"
                + "mId=" + mId
                + "," + "mBackgroundView=" + mBackgroundView
                + "," + "mNameLabel=" + mNameLabel
                + "," + "mOptInSubtitleLabel=" + mOptInSubtitleLabel
                + "," + "mOptInStatusIcon=" + mOptInStatusIcon
                + "," + "mLoadingProgress=" + mLoadingProgress
                + "," + "mDisclosureIcon=" + mDisclosureIcon
                + "," + "mSendButton=" + mSendButton
                + "," + "mDivider=" + mDivider
                + "}";
    }
}
