/*
 * Bundles nineteen registration-screen widgets into one immutable value. These are two views, a
 * back button, title and two section labels, five label-and-input pairs for email, password,
 * password confirmation, first name and last name, continue and terms buttons, and a
 * terms-agreement ToggleButton. All fields are set once by the constructor and exposed through
 * getters. equals, hashCode and toString walk them in the same declaration order. Equality is by
 * value, so snapshots whose widgets are equal compare equal and hash alike.
 */
package com.garmin.android.apps.app.dalreria;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.View;

@Keep
@SuppressWarnings("ALL")
public final class TruckParkingEuropeRegistrationViewState {
    /**
     * Fields are final and package-private, so code in this package can read them without getters,
     * but none can be reassigned after construction.
     */
    @NonNull
    final View mBackground;

    @NonNull
    final View mNavBar;

    @NonNull
    final TextButton mBackButton;

    @NonNull
    final Label mTitleLabel;

    /**
     * mPersonalInfoLabel and mAccountInfoLabel have no paired input, yet they count toward equals
     * and hashCode like every other field.
     */
    @NonNull
    final Label mPersonalInfoLabel;

    @NonNull
    final Label mAccountInfoLabel;

    /**
     * Labels and TextInputs alternate in pairs from here down to mLastNameInput. Each half of a
     * pair is stored and compared as a separate field, so nothing in this class links a label to
     * its input.
     */
    @NonNull
    final Label mEmailLabel;

    @NonNull
    final TextInput mEmailInput;

    @NonNull
    final Label mPasswordLabel;

    @NonNull
    final TextInput mPasswordInput;

    @NonNull
    final Label mPasswordConfirmationLabel;

    /**
     * This class only holds the confirmation input; no code here compares it with mPasswordInput.
     */
    @NonNull
    final TextInput mPasswordConfirmationInput;

    @NonNull
    final Label mFirstNameLabel;

    @NonNull
    final TextInput mFirstNameInput;

    @NonNull
    final Label mLastNameLabel;

    @NonNull
    final TextInput mLastNameInput;

    /**
     * mContinueButton and mTermsButton are adjacent TextButtons, so the constructor cannot detect
     * if their arguments are swapped.
     */
    @NonNull
    final TextButton mContinueButton;

    @NonNull
    final TextButton mTermsButton;

    /**
     * This is the only ToggleButton field. The reference is stored without copying, so whatever
     * state that object holds is what this snapshot shows.
     */
    @NonNull
    final ToggleButton mTermsAgreementToggleButton;

    public TruckParkingEuropeRegistrationViewState(@NonNull View mBackground,
                                                   @NonNull View mNavBar,
                                                   @NonNull TextButton mBackButton,
                                                   @NonNull Label mTitleLabel,
                                                   @NonNull Label mPersonalInfoLabel,
                                                   @NonNull Label mAccountInfoLabel,
                                                   @NonNull Label mEmailLabel,
                                                   @NonNull TextInput mEmailInput,
                                                   @NonNull Label mPasswordLabel,
                                                   @NonNull TextInput mPasswordInput,
                                                   @NonNull Label mPasswordConfirmationLabel,
                                                   @NonNull TextInput mPasswordConfirmationInput,
                                                   @NonNull Label mFirstNameLabel,
                                                   @NonNull TextInput mFirstNameInput,
                                                   @NonNull Label mLastNameLabel,
                                                   @NonNull TextInput mLastNameInput,
                                                   @NonNull TextButton mContinueButton,
                                                   @NonNull TextButton mTermsButton,
                                                   @NonNull ToggleButton mTermsAgreementToggleButton) {
        this.mBackground = mBackground;
        this.mNavBar = mNavBar;
        this.mBackButton = mBackButton;
        this.mTitleLabel = mTitleLabel;
        this.mPersonalInfoLabel = mPersonalInfoLabel;
        this.mAccountInfoLabel = mAccountInfoLabel;
        this.mEmailLabel = mEmailLabel;
        this.mEmailInput = mEmailInput;
        this.mPasswordLabel = mPasswordLabel;
        this.mPasswordInput = mPasswordInput;
        this.mPasswordConfirmationLabel = mPasswordConfirmationLabel;
        this.mPasswordConfirmationInput = mPasswordConfirmationInput;
        this.mFirstNameLabel = mFirstNameLabel;
        this.mFirstNameInput = mFirstNameInput;
        this.mLastNameLabel = mLastNameLabel;
        this.mLastNameInput = mLastNameInput;
        this.mContinueButton = mContinueButton;
        this.mTermsButton = mTermsButton;
        this.mTermsAgreementToggleButton = mTermsAgreementToggleButton;
    }

    /**
     * Like every getter below, this returns the stored reference and never a copy.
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
    public Label getPersonalInfoLabel() {
        return mPersonalInfoLabel;
    }

    @NonNull
    public Label getAccountInfoLabel() {
        return mAccountInfoLabel;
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
    public Label getPasswordConfirmationLabel() {
        return mPasswordConfirmationLabel;
    }

    @NonNull
    public TextInput getPasswordConfirmationInput() {
        return mPasswordConfirmationInput;
    }

    @NonNull
    public Label getFirstNameLabel() {
        return mFirstNameLabel;
    }

    @NonNull
    public TextInput getFirstNameInput() {
        return mFirstNameInput;
    }

    @NonNull
    public Label getLastNameLabel() {
        return mLastNameLabel;
    }

    @NonNull
    public TextInput getLastNameInput() {
        return mLastNameInput;
    }

    @NonNull
    public TextButton getContinueButton() {
        return mContinueButton;
    }

    @NonNull
    public TextButton getTermsButton() {
        return mTermsButton;
    }

    /**
     * This is only the toggle widget; the agreement action is reached through
     * TruckParkingEuropeRegistrationViewModelIntf.getAgreementToggleCommand, not through this
     * object.
     */
    @NonNull
    public ToggleButton getTermsAgreementToggleButton() {
        return mTermsAgreementToggleButton;
    }

    @Override
    public boolean equals(Object obj) {
        // null fails the instanceof test, so equals(null) returns false. Because the class is
        // final, the comparison stays symmetric.
        if (!(obj instanceof TruckParkingEuropeRegistrationViewState)) {
            return false;
        }
        TruckParkingEuropeRegistrationViewState other = (TruckParkingEuropeRegistrationViewState) obj;
        // Compares all nineteen fields with each widget's own equals and returns false at the
        // first mismatch, so later fields are not examined.
        return  this.mBackground.equals(other.mBackground)
                && this.mNavBar.equals(other.mNavBar)
                && this.mBackButton.equals(other.mBackButton)
                && this.mTitleLabel.equals(other.mTitleLabel)
                && this.mPersonalInfoLabel.equals(other.mPersonalInfoLabel)
                && this.mAccountInfoLabel.equals(other.mAccountInfoLabel)
                && this.mEmailLabel.equals(other.mEmailLabel)
                && this.mEmailInput.equals(other.mEmailInput)
                && this.mPasswordLabel.equals(other.mPasswordLabel)
                && this.mPasswordInput.equals(other.mPasswordInput)
                && this.mPasswordConfirmationLabel.equals(other.mPasswordConfirmationLabel)
                && this.mPasswordConfirmationInput.equals(other.mPasswordConfirmationInput)
                && this.mFirstNameLabel.equals(other.mFirstNameLabel)
                && this.mFirstNameInput.equals(other.mFirstNameInput)
                && this.mLastNameLabel.equals(other.mLastNameLabel)
                && this.mLastNameInput.equals(other.mLastNameInput)
                && this.mContinueButton.equals(other.mContinueButton)
                && this.mTermsButton.equals(other.mTermsButton)
                && this.mTermsAgreementToggleButton.equals(other.mTermsAgreementToggleButton);
    }

    @Override
    public int hashCode() {
        // Begins at 17 and mixes in each field as hash = 31 * hash + field.hashCode(), in
        // declaration order, so the same widgets in different fields usually give a different
        // hash. Worked example: if mBackground and mNavBar hash to 0 and mBackButton to 5, the
        // steps give 527, then 16337, then 31*16337+5 = 506452. Later steps overflow int and wrap,
        // which does no harm here. It uses the same fields as equals, so equal snapshots hash
        // equally.
        int hash = 17;
        hash = 31 * hash + mBackground.hashCode();
        hash = 31 * hash + mNavBar.hashCode();
        hash = 31 * hash + mBackButton.hashCode();
        hash = 31 * hash + mTitleLabel.hashCode();
        hash = 31 * hash + mPersonalInfoLabel.hashCode();
        hash = 31 * hash + mAccountInfoLabel.hashCode();
        hash = 31 * hash + mEmailLabel.hashCode();
        hash = 31 * hash + mEmailInput.hashCode();
        hash = 31 * hash + mPasswordLabel.hashCode();
        hash = 31 * hash + mPasswordInput.hashCode();
        hash = 31 * hash + mPasswordConfirmationLabel.hashCode();
        hash = 31 * hash + mPasswordConfirmationInput.hashCode();
        hash = 31 * hash + mFirstNameLabel.hashCode();
        hash = 31 * hash + mFirstNameInput.hashCode();
        hash = 31 * hash + mLastNameLabel.hashCode();
        hash = 31 * hash + mLastNameInput.hashCode();
        hash = 31 * hash + mContinueButton.hashCode();
        hash = 31 * hash + mTermsButton.hashCode();
        hash = 31 * hash + mTermsAgreementToggleButton.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // Relies on each widget's own toString, so the detail shown depends on those classes.
        return "TruckParkingEuropeRegistrationViewState{" +
                "mBackground=" + mBackground +
                ",mNavBar=" + mNavBar +
                ",mBackButton=" + mBackButton +
                ",mTitleLabel=" + mTitleLabel +
                ",mPersonalInfoLabel=" + mPersonalInfoLabel +
                ",mAccountInfoLabel=" + mAccountInfoLabel +
                ",mEmailLabel=" + mEmailLabel +
                ",mEmailInput=" + mEmailInput +
                ",mPasswordLabel=" + mPasswordLabel +
                ",mPasswordInput=" + mPasswordInput +
                ",mPasswordConfirmationLabel=" + mPasswordConfirmationLabel +
                ",mPasswordConfirmationInput=" + mPasswordConfirmationInput +
                ",mFirstNameLabel=" + mFirstNameLabel +
                ",mFirstNameInput=" + mFirstNameInput +
                ",mLastNameLabel=" + mLastNameLabel +
                ",mLastNameInput=" + mLastNameInput +
                ",mContinueButton=" + mContinueButton +
                ",mTermsButton=" + mTermsButton +
                ",mTermsAgreementToggleButton=" + mTermsAgreementToggleButton +
        "}";
    }

}
