/*
 * Holds every element of a sign-in settings screen as one value object with final fields, built
 * once by the constructor and read through getters that return the stored references. equals,
 * hashCode and toString all walk the eleven fields in the same fixed declaration order. Two states
 * are equal exactly when each field equals its counterpart by that field's own equals, so a caller
 * can compare two whole states with a single call.
 */
package com.garmin.android.apps.app.dalreria;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Truck Parking Europe settings view state.
 */
@Keep
public final class TruckParkingEuropeSettingsViewState {
    /**
     * Fields are package-private and final; the constructor sets each one once and nothing
     * reassigns them.
     */
    final View mBackground;
    final View mNavBar;
    final TextButton mBackButton;
    final Label mTitleLabel;
    final ImageView mHeaderImage;
    final Label mInfoLabel;
    final Label mSignInLabel;
    final TextButton mSignInButton;
    final TextButton mRegisterButton;
    final Label mSignOutInfoLabel;
    final TextButton mSignOutButton;

    /**
     * All eleven parameters are marked non-null but are not checked here. A null would later make
     * equals or hashCode throw a NullPointerException, while toString would just print "null".
     */
    public TruckParkingEuropeSettingsViewState(@NonNull View background, @NonNull View navBar, @NonNull TextButton backbutton,
                                               @NonNull Label titleLabel, @NonNull ImageView headerImage, @NonNull Label infoLabel,
                                               @NonNull Label signInLabel, @NonNull TextButton signInButton, @NonNull TextButton registerButton,
                                               @NonNull Label signOutInfoLabel, @NonNull TextButton signOutButton) {
        this.mBackground = background;
        this.mNavBar = navBar;
        this.mBackButton = backbutton;
        this.mTitleLabel = titleLabel;
        this.mHeaderImage = headerImage;
        this.mInfoLabel = infoLabel;
        this.mSignInLabel = signInLabel;
        this.mSignInButton = signInButton;
        this.mRegisterButton = registerButton;
        this.mSignOutInfoLabel = signOutInfoLabel;
        this.mSignOutButton = signOutButton;
    }

    @NonNull
    public View getBackground() {
        return this.mBackground;
    }

    @NonNull
    public View getNavBar() {
        return this.mNavBar;
    }

    @NonNull
    public TextButton getBackButton() {
        return this.mBackButton;
    }

    @NonNull
    public Label getTitleLabel() {
        return this.mTitleLabel;
    }

    @NonNull
    public ImageView getHeaderImage() {
        return this.mHeaderImage;
    }

    @NonNull
    public Label getInfoLabel() {
        return this.mInfoLabel;
    }

    @NonNull
    public Label getSignInLabel() {
        return this.mSignInLabel;
    }

    @NonNull
    public TextButton getSignInButton() {
        return this.mSignInButton;
    }

    @NonNull
    public TextButton getRegisterButton() {
        return this.mRegisterButton;
    }

    @NonNull
    public Label getSignOutInfoLabel() {
        return this.mSignOutInfoLabel;
    }

    @NonNull
    public TextButton getSignOutButton() {
        return this.mSignOutButton;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) returns false without touching any field;
        // because the class is final, no subclass can make this check asymmetric.
        if (!(o instanceof TruckParkingEuropeSettingsViewState)) {
            return false;
        } else {
            TruckParkingEuropeSettingsViewState other = (TruckParkingEuropeSettingsViewState)o;
            // && stops at the first mismatch, so fields are compared in declaration order and the
            // rest are skipped once one differs.
            return this.mBackground.equals(other.mBackground)
                    && this.mNavBar.equals(other.mNavBar)
                    && this.mBackButton.equals(other.mBackButton)
                    && this.mTitleLabel.equals(other.mTitleLabel)
                    && this.mHeaderImage.equals(other.mHeaderImage)
                    && this.mInfoLabel.equals(other.mInfoLabel)
                    && this.mSignInLabel.equals(other.mSignInLabel)
                    && this.mSignInButton.equals(other.mSignInButton)
                    && this.mRegisterButton.equals(other.mRegisterButton)
                    && this.mSignOutInfoLabel.equals(other.mSignOutInfoLabel)
                    && this.mSignOutButton.equals(other.mSignOutButton);
        }
    }

    @Override
    public int hashCode() {
        // Starts at 17, then for each of the eleven fields in declaration order multiplies by 31
        // and adds that field's hash; int overflow simply wraps. For example, with only two fields
        // hashing to 1 and 2: 17*31+1 = 528, then 528*31+2 = 16370. Equal states give equal hashes
        // because the same fields feed both this method and equals.
        int result = 17;
        result = 31 * result + this.mBackground.hashCode();
        result = 31 * result + this.mNavBar.hashCode();
        result = 31 * result + this.mBackButton.hashCode();
        result = 31 * result + this.mTitleLabel.hashCode();
        result = 31 * result + this.mHeaderImage.hashCode();
        result = 31 * result + this.mInfoLabel.hashCode();
        result = 31 * result + this.mSignInLabel.hashCode();
        result = 31 * result + this.mSignInButton.hashCode();
        result = 31 * result + this.mRegisterButton.hashCode();
        result = 31 * result + this.mSignOutInfoLabel.hashCode();
        result = 31 * result + this.mSignOutButton.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints each field as name=value in declaration order, using each element's own toString.
        return "TruckParkingEuropeSettingsViewState{mBackground=" + this.mBackground + ",mNavBar=" + this.mNavBar + ",mBackButton=" + this.mBackButton + ",mTitleLabel=" + this.mTitleLabel + ",mHeaderImage=" + this.mHeaderImage + ",mInfoLabel=" + this.mInfoLabel + ",mSignInLabel=" + this.mSignInLabel + ",mSignInButton=" + this.mSignInButton + ",mRegisterButton=" + this.mRegisterButton + ",mSignOutInfoLabel=" + this.mSignOutInfoLabel + ",mSignOutButton=" + this.mSignOutButton + "}";
    }
}
