/*
 * Holds one snapshot of the no-LTE-subscription prompt as seven final widget fields. The
 * constructor sets them once and the getters return them unchanged. equals, hashCode and toString
 * each visit all seven fields in declaration order, so a state compares equal only when every
 * widget does.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class NoLTESubscriptionViewState {
    final View mBackground;
    final IconButton mDismissButton;
    final Label mTitleLabel;
    final Label mDescriptionLabel;
    final Label mBulletLabel1;
    final Label mBulletLabel2;
    final TextButton mViewPlansButton;

    public NoLTESubscriptionViewState(
            View background,
            IconButton dismissButton,
            Label titleLabel,
            Label descriptionLabel,
            Label bulletLabel1,
            Label bulletLabel2,
            TextButton viewPlansButton) {
        // Arguments are stored without null checks. Each must be non-null, because equals and
        // hashCode dereference every field.
        this.mBackground = background;
        this.mDismissButton = dismissButton;
        this.mTitleLabel = titleLabel;
        this.mDescriptionLabel = descriptionLabel;
        this.mBulletLabel1 = bulletLabel1;
        this.mBulletLabel2 = bulletLabel2;
        this.mViewPlansButton = viewPlansButton;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument or an object of another type returns false. The class is final, so a
        // match here means exactly this class.
        if (!(other instanceof NoLTESubscriptionViewState)) {
            return false;
        }
        NoLTESubscriptionViewState o = (NoLTESubscriptionViewState) other;
        // Compares the fields in declaration order and stops at the first mismatch.
        return this.mBackground.equals(o.mBackground)
            && this.mDismissButton.equals(o.mDismissButton)
            && this.mTitleLabel.equals(o.mTitleLabel)
            && this.mDescriptionLabel.equals(o.mDescriptionLabel)
            && this.mBulletLabel1.equals(o.mBulletLabel1)
            && this.mBulletLabel2.equals(o.mBulletLabel2)
            && this.mViewPlansButton.equals(o.mViewPlansButton);
    }

    public View getBackground() {
        return this.mBackground;
    }

    public Label getBulletLabel1() {
        return this.mBulletLabel1;
    }

    public Label getBulletLabel2() {
        return this.mBulletLabel2;
    }

    public Label getDescriptionLabel() {
        return this.mDescriptionLabel;
    }

    public IconButton getDismissButton() {
        return this.mDismissButton;
    }

    public Label getTitleLabel() {
        return this.mTitleLabel;
    }

    public TextButton getViewPlansButton() {
        return this.mViewPlansButton;
    }

    @Override
    public int hashCode() {
        // Begins at 17*31 = 527 plus the background hash, then for each later field multiplies by
        // 31 and adds that field's hash. With only two fields hashing to 1 and 2, this would give
        // (527+1)*31+2 = 16370. int overflow wraps without error.
        return ((((((((((((527 + this.mBackground.hashCode()) * 31) + this.mDismissButton.hashCode()) * 31) + this.mTitleLabel.hashCode()) * 31) + this.mDescriptionLabel.hashCode()) * 31) + this.mBulletLabel1.hashCode()) * 31) + this.mBulletLabel2.hashCode()) * 31) + this.mViewPlansButton.hashCode();
    }

    /**
     * Prints NoLTESubscriptionViewState{mBackground=...,...,mViewPlansButton=...}. A null field
     * prints as null rather than throwing.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("NoLTESubscriptionViewState{");
        sb.append("mBackground=");
        sb.append(this.mBackground);
        sb.append(",");
        sb.append("mDismissButton=");
        sb.append(this.mDismissButton);
        sb.append(",");
        sb.append("mTitleLabel=");
        sb.append(this.mTitleLabel);
        sb.append(",");
        sb.append("mDescriptionLabel=");
        sb.append(this.mDescriptionLabel);
        sb.append(",");
        sb.append("mBulletLabel1=");
        sb.append(this.mBulletLabel1);
        sb.append(",");
        sb.append("mBulletLabel2=");
        sb.append(this.mBulletLabel2);
        sb.append(",");
        sb.append("mViewPlansButton=");
        sb.append(this.mViewPlansButton);
        sb.append("}");
        return sb.toString();
    }
}
