/*
 * Immutable value describing one entry in the screen state's phone-number and email lists. It
 * holds an id, header and body labels, separate background and selected views per platform, a
 * warning icon, a divider, and two flags for whether the entry is selected and whether it can be
 * selected. The constructor stores the given references unchanged, and the getters hand them back.
 * Equality and hashing cover every field. The header label, warning icon and divider may be null
 * and are compared null-safely, while the other reference fields are dereferenced directly.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class IncidentMessagingContactItemView {
    /**
     * Must be non-null because equals and hashCode call methods on it without a null check; it is
     * also the first field compared.
     */
    final String mId;
    /**
     * Nullable: equals treats two nulls as equal and hashCode adds 0 for null. mWarningIcon and
     * mDivider follow the same rule.
     */
    final Label mHeaderLabel;
    final Label mTextLabel;
    final View mAndroidBackground;
    final View mAndroidSelectedView;
    final View mIosBackground;
    final ImageView mWarningIcon;
    final View mDivider;
    final boolean mSelected;
    /**
     * Kept apart from mSelected, and both flags take part in equality, so an item that changes
     * only whether it can be selected is a different value.
     */
    final boolean mSelectable;

    public IncidentMessagingContactItemView(
            String id,
            Label headerLabel,
            Label textLabel,
            View androidBackground,
            View androidSelectedView,
            View iosBackground,
            ImageView warningIcon,
            View divider,
            boolean selected,
            boolean selectable) {
        // Nothing is validated here, so a null in a required field surfaces later as a
        // NullPointerException from equals or hashCode.
        this.mId = id;
        this.mHeaderLabel = headerLabel;
        this.mTextLabel = textLabel;
        this.mAndroidBackground = androidBackground;
        this.mAndroidSelectedView = androidSelectedView;
        this.mIosBackground = iosBackground;
        this.mWarningIcon = warningIcon;
        this.mDivider = divider;
        this.mSelected = selected;
        this.mSelectable = selectable;
    }

    public String getId() {
        return mId;
    }

    public Label getHeaderLabel() {
        return mHeaderLabel;
    }

    public Label getTextLabel() {
        return mTextLabel;
    }

    public View getAndroidBackground() {
        return mAndroidBackground;
    }

    public View getAndroidSelectedView() {
        return mAndroidSelectedView;
    }

    public View getIosBackground() {
        return mIosBackground;
    }

    public ImageView getWarningIcon() {
        return mWarningIcon;
    }

    public View getDivider() {
        return mDivider;
    }

    public boolean getSelected() {
        return mSelected;
    }

    public boolean getSelectable() {
        return mSelectable;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false instead of throwing. Because
        // the class is final, this check also limits matches to this exact type.
        if (!(obj instanceof IncidentMessagingContactItemView)) {
            return false;
        }
        IncidentMessagingContactItemView other = (IncidentMessagingContactItemView) obj;
        // Fields are compared in declaration order, and the && chain stops at the first mismatch.
        return mId.equals(other.mId)
                && (mHeaderLabel == null && other.mHeaderLabel == null
                    || mHeaderLabel != null && mHeaderLabel.equals(other.mHeaderLabel))
                && mTextLabel.equals(other.mTextLabel)
                && mAndroidBackground.equals(other.mAndroidBackground)
                && mAndroidSelectedView.equals(other.mAndroidSelectedView)
                && mIosBackground.equals(other.mIosBackground)
                && (mWarningIcon == null && other.mWarningIcon == null
                    || mWarningIcon != null && mWarningIcon.equals(other.mWarningIcon))
                && (mDivider == null && other.mDivider == null
                    || mDivider != null && mDivider.equals(other.mDivider))
                && mSelected == other.mSelected
                && mSelectable == other.mSelectable;
    }

    @Override
    public int hashCode() {
        // Starts from 17 and multiplies by 31 before adding each field, in the same order as
        // equals. Null fields add 0 and booleans add 1 or 0. After the id step, ret = 31*17 + id
        // hash = 527 + id hash, and int overflow simply wraps.
        int ret = 17;
        ret = 31 * ret + mId.hashCode();
        ret = 31 * ret + (mHeaderLabel == null ? 0 : mHeaderLabel.hashCode());
        ret = 31 * ret + mTextLabel.hashCode();
        ret = 31 * ret + mAndroidBackground.hashCode();
        ret = 31 * ret + mAndroidSelectedView.hashCode();
        ret = 31 * ret + mIosBackground.hashCode();
        ret = 31 * ret + (mWarningIcon == null ? 0 : mWarningIcon.hashCode());
        ret = 31 * ret + (mDivider == null ? 0 : mDivider.hashCode());
        ret = 31 * ret + (mSelected ? 1 : 0);
        ret = 31 * ret + (mSelectable ? 1 : 0);
        return ret;
    }

    @Override
    public String toString() {
        // Null fields appear as the text null through string concatenation, so this never throws
        // on the nullable fields.
        return "IncidentMessagingContactItemView{"
                + "mId=" + mId
                + "," + "mHeaderLabel=" + mHeaderLabel
                + "," + "mTextLabel=" + mTextLabel
                + "," + "mAndroidBackground=" + mAndroidBackground
                + "," + "mAndroidSelectedView=" + mAndroidSelectedView
                + "," + "mIosBackground=" + mIosBackground
                + "," + "mWarningIcon=" + mWarningIcon
                + "," + "mDivider=" + mDivider
                + "," + "mSelected=" + mSelected
                + "," + "mSelectable=" + mSelectable
                + "}";
    }
}
