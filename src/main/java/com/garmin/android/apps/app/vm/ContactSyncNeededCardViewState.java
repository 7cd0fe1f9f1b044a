/*
 * Holds an immutable card snapshot made of a background and two labels, with value equality over
 * all three fields. equals and hashCode dereference every field, so all three must be non-null; a
 * null field makes both methods throw NullPointerException.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class ContactSyncNeededCardViewState {
    final View mBackground;
    final Label mDescriptionLabel;
    final Label mTitleLabel;

    public ContactSyncNeededCardViewState(View background, Label titleLabel, Label descriptionLabel) {
        this.mBackground = background;
        this.mTitleLabel = titleLabel;
        this.mDescriptionLabel = descriptionLabel;
    }

    public View getBackground() {
        return this.mBackground;
    }

    public Label getDescriptionLabel() {
        return this.mDescriptionLabel;
    }

    public Label getTitleLabel() {
        return this.mTitleLabel;
    }

    /**
     * Anything that is not an instance, including null, fails the instanceof check and yields
     * false. Otherwise the fields are compared in the order background, title, description, and
     * the first mismatch decides.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ContactSyncNeededCardViewState)) {
            return false;
        }
        ContactSyncNeededCardViewState other = (ContactSyncNeededCardViewState) obj;
        if (!this.mBackground.equals(other.mBackground) || !this.mTitleLabel.equals(other.mTitleLabel) || !this.mDescriptionLabel.equals(other.mDescriptionLabel)) {
            return false;
        }
        return true;
    }

    /**
     * Follows the 17/31 scheme: 17*31 = 527, then each later field is folded in by multiplying by
     * 31. With field hashes 1, 2 and 3 this gives (528*31+2)*31+3 = 507473. Larger values wrap on
     * int overflow, which is harmless for hashing.
     */
    public int hashCode() {
        return (((527 + this.mBackground.hashCode()) * 31) + this.mTitleLabel.hashCode()) * 31 + this.mDescriptionLabel.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ContactSyncNeededCardViewState{mBackground=");
        sb.append(this.mBackground);
        sb.append(",mTitleLabel=");
        sb.append(this.mTitleLabel);
        sb.append(",mDescriptionLabel=");
        sb.append(this.mDescriptionLabel);
        sb.append("}");
        return sb.toString();
    }
}
