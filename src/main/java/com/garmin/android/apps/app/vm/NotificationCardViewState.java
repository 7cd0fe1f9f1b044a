/*
 * Holds one snapshot of a notification card as nine final fields: background, dismiss button, icon
 * image, full-bleed image and background, title and info labels, and primary and secondary
 * buttons. The constructor fills them once and the getters return them. equals, hashCode and
 * toString all cover the nine fields in declaration order, so a change to any one widget yields an
 * unequal state.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class NotificationCardViewState {
    final View mBackground;
    final IconButton mDismissButton;
    final ImageView mIconImage;
    final ImageView mFullBleedImage;
    final View mFullBleedBackground;
    final Label mTitleLabel;
    final Label mInfoLabel;
    final TextButton mPrimaryButton;
    final TextButton mSecondaryButton;

    public NotificationCardViewState(
            View background,
            IconButton dismissButton,
            ImageView iconImage,
            ImageView fullBleedImage,
            View fullBleedBackground,
            Label titleLabel,
            Label infoLabel,
            TextButton primaryButton,
            TextButton secondaryButton) {
        // Stores each argument as given, with no null check. Every argument must be non-null,
        // because equals and hashCode call methods on each field.
        this.mBackground = background;
        this.mDismissButton = dismissButton;
        this.mIconImage = iconImage;
        this.mFullBleedImage = fullBleedImage;
        this.mFullBleedBackground = fullBleedBackground;
        this.mTitleLabel = titleLabel;
        this.mInfoLabel = infoLabel;
        this.mPrimaryButton = primaryButton;
        this.mSecondaryButton = secondaryButton;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument or an object of another type returns false. Because the class is final,
        // a match means the same class.
        if (!(other instanceof NotificationCardViewState)) {
            return false;
        }
        NotificationCardViewState o = (NotificationCardViewState) other;
        // Compares in declaration order and stops at the first mismatch. What counts as equal for
        // each field is decided by that widget type's own equals.
        return this.mBackground.equals(o.mBackground)
            && this.mDismissButton.equals(o.mDismissButton)
            && this.mIconImage.equals(o.mIconImage)
            && this.mFullBleedImage.equals(o.mFullBleedImage)
            && this.mFullBleedBackground.equals(o.mFullBleedBackground)
            && this.mTitleLabel.equals(o.mTitleLabel)
            && this.mInfoLabel.equals(o.mInfoLabel)
            && this.mPrimaryButton.equals(o.mPrimaryButton)
            && this.mSecondaryButton.equals(o.mSecondaryButton);
    }

    /**
     * The getters return the stored references, not copies, and are ordered alphabetically rather
     * than by declaration.
     */
    public View getBackground() {
        return this.mBackground;
    }

    public IconButton getDismissButton() {
        return this.mDismissButton;
    }

    public View getFullBleedBackground() {
        return this.mFullBleedBackground;
    }

    public ImageView getFullBleedImage() {
        return this.mFullBleedImage;
    }

    public ImageView getIconImage() {
        return this.mIconImage;
    }

    public Label getInfoLabel() {
        return this.mInfoLabel;
    }

    public TextButton getPrimaryButton() {
        return this.mPrimaryButton;
    }

    public TextButton getSecondaryButton() {
        return this.mSecondaryButton;
    }

    public Label getTitleLabel() {
        return this.mTitleLabel;
    }

    @Override
    public int hashCode() {
        // Uses the 17/31 chain over nine fields. The background hash is scaled by 31 eight times,
        // where 31^8 = 852891037441, which wraps in int, while a change of 1 in the secondary
        // button's hash changes the result by exactly 1.
        return ((((((((((((((((527 + this.mBackground.hashCode()) * 31) + this.mDismissButton.hashCode()) * 31) + this.mIconImage.hashCode()) * 31) + this.mFullBleedImage.hashCode()) * 31) + this.mFullBleedBackground.hashCode()) * 31) + this.mTitleLabel.hashCode()) * 31) + this.mInfoLabel.hashCode()) * 31) + this.mPrimaryButton.hashCode()) * 31) + this.mSecondaryButton.hashCode();
    }

    /**
     * Produces NotificationCardViewState{mBackground=...,...,mSecondaryButton=...} on one line. A
     * null field prints as null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("NotificationCardViewState{");
        sb.append("mBackground=");
        sb.append(this.mBackground);
        sb.append(",");
        sb.append("mDismissButton=");
        sb.append(this.mDismissButton);
        sb.append(",");
        sb.append("mIconImage=");
        sb.append(this.mIconImage);
        sb.append(",");
        sb.append("mFullBleedImage=");
        sb.append(this.mFullBleedImage);
        sb.append(",");
        sb.append("mFullBleedBackground=");
        sb.append(this.mFullBleedBackground);
        sb.append(",");
        sb.append("mTitleLabel=");
        sb.append(this.mTitleLabel);
        sb.append(",");
        sb.append("mInfoLabel=");
        sb.append(this.mInfoLabel);
        sb.append(",");
        sb.append("mPrimaryButton=");
        sb.append(this.mPrimaryButton);
        sb.append(",");
        sb.append("mSecondaryButton=");
        sb.append(this.mSecondaryButton);
        sb.append("}");
        return sb.toString();
    }
}
