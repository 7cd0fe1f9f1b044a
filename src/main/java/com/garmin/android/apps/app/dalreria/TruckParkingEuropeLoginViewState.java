/*
 * Holds an immutable snapshot of eleven login-screen widgets: two views, a back button, title,
 * email and password labels, email and password inputs, and password-visibility, forgot-password
 * and sign-in buttons. An instance is built whole through the constructor and read through
 * getters. It is compared by value, so two snapshots whose widgets are equal also compare equal
 * and hash alike.
 */
package com.garmin.android.apps.app.dalreria;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.View;

@Keep
@SuppressWarnings("ALL")
public final class TruckParkingEuropeLoginViewState {
    /**
     * All fields are final and package-private: classes in this package can read them directly,
     * and nothing can reassign them after construction.
     */
    @NonNull
    final View mBackground;

    @NonNull
    final View mNavBar;

    @NonNull
    final TextButton mBackButton;

    @NonNull
    final Label mTitleLabel;

    @NonNull
    final Label mEmailLabel;

    @NonNull
    final TextInput mEmailInput;

    @NonNull
    final Label mPasswordLabel;

    @NonNull
    final TextInput mPasswordInput;

    @NonNull
    final TextButton mPasswordVisibilityButton;

    @NonNull
    final TextButton mForgotPasswordButton;

    @NonNull
    final TextButton mSignInButton;

    public TruckParkingEuropeLoginViewState(@NonNull View mBackground,
                                            @NonNull View mNavBar,
                                            @NonNull TextButton mBackButton,
                                            @NonNull Label mTitleLabel,
                                            @NonNull Label mEmailLabel,
                                            @NonNull TextInput mEmailInput,
                                            @NonNull Label mPasswordLabel,
                                            @NonNull TextInput mPasswordInput,
                                            @NonNull TextButton mPasswordVisibilityButton,
                                            @NonNull TextButton mForgotPasswordButton,
                                            @NonNull TextButton mSignInButton) {
        this.mBackground = mBackground;
        this.mNavBar = mNavBar;
        this.mBackButton = mBackButton;
        this.mTitleLabel = mTitleLabel;
        this.mEmailLabel = mEmailLabel;
        this.mEmailInput = mEmailInput;
        this.mPasswordLabel = mPasswordLabel;
        this.mPasswordInput = mPasswordInput;
        this.mPasswordVisibilityButton = mPasswordVisibilityButton;
        this.mForgotPasswordButton = mForgotPasswordButton;
        this.mSignInButton = mSignInButton;
    }

    /**
     * The getters return the stored references themselves and never copies, so a change made to a
     * returned widget is seen by this snapshot too.
     */
    @NonNull
    public View getBackground() {
        return mBackground;
    }

    @NonNull
    public View getNavBar() {
        return mNavBar;
    }

    @NonNull
    public TextButton getBackButton() {
        return mBackButton;
    }

    @NonNull
    public Label getTitleLabel() {
        return mTitleLabel;
    }

    @NonNull
    public Label getEmailLabel() {
        return mEmailLabel;
    }

    @NonNull
    public TextInput getEmailInput() {
        return mEmailInput;
    }

    @NonNull
    public Label getPasswordLabel() {
        return mPasswordLabel;
    }

    @NonNull
    public TextInput getPasswordInput() {
        return mPasswordInput;
    }

    @NonNull
    public TextButton getPasswordVisibilityButton() {
        return mPasswordVisibilityButton;
    }

    @NonNull
    public TextButton getForgotPasswordButton() {
        return mForgotPasswordButton;
    }

    @NonNull
    public TextButton getSignInButton() {
        return mSignInButton;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false. Because the class is final,
        // no subclass can make the comparison asymmetric.
        if (!(obj instanceof TruckParkingEuropeLoginViewState)) {
            return false;
        }
        TruckParkingEuropeLoginViewState other = (TruckParkingEuropeLoginViewState) obj;
        // Each pair of fields is compared with the widget's own equals, and the comparison stops
        // at the first mismatch; the order affects only how much work is done, not the result.
        return  this.mBackground.equals(other.mBackground)
                && this.mNavBar.equals(other.mNavBar)
                && this.mBackButton.equals(other.mBackButton)
                && this.mTitleLabel.equals(other.mTitleLabel)
                && this.mEmailLabel.equals(other.mEmailLabel)
                && this.mEmailInput.equals(other.mEmailInput)
                && this.mPasswordLabel.equals(other.mPasswordLabel)
                && this.mPasswordInput.equals(other.mPasswordInput)
                && this.mPasswordVisibilityButton.equals(other.mPasswordVisibilityButton)
                && this.mForgotPasswordButton.equals(other.mForgotPasswordButton)
                && this.mSignInButton.equals(other.mSignInButton);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field in declaration order as hash = 31 * hash +
        // field.hashCode(); int overflow wraps silently. For example, if mBackground hashes to 1
        // and mNavBar to 2, the first two steps give 31*17+1 = 528, then 31*528+2 = 16370. It uses
        // exactly the fields that equals uses, so equal snapshots always share a hash.
        int hash = 17;
        hash = 31 * hash + mBackground.hashCode();
        hash = 31 * hash + mNavBar.hashCode();
        hash = 31 * hash + mBackButton.hashCode();
        hash = 31 * hash + mTitleLabel.hashCode();
        hash = 31 * hash + mEmailLabel.hashCode();
        hash = 31 * hash + mEmailInput.hashCode();
        hash = 31 * hash + mPasswordLabel.hashCode();
        hash = 31 * hash + mPasswordInput.hashCode();
        hash = 31 * hash + mPasswordVisibilityButton.hashCode();
        hash = 31 * hash + mForgotPasswordButton.hashCode();
        hash = 31 * hash + mSignInButton.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // Joins each field's own toString, so the output shows only as much as those widget
        // classes print.
        return "TruckParkingEuropeLoginViewState{" +
                "mBackground=" + mBackground +
                ",mNavBar=" + mNavBar +
                ",mBackButton=" + mBackButton +
                ",mTitleLabel=" + mTitleLabel +
                ",mEmailLabel=" + mEmailLabel +
                ",mEmailInput=" + mEmailInput +
                ",mPasswordLabel=" + mPasswordLabel +
                ",mPasswordInput=" + mPasswordInput +
                ",mPasswordVisibilityButton=" + mPasswordVisibilityButton +
                ",mForgotPasswordButton=" + mForgotPasswordButton +
                ",mSignInButton=" + mSignInButton +
        "}";
    }

}
