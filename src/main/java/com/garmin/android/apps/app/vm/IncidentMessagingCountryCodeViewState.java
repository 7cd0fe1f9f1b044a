/*
 * Immutable value holding the thirteen widget descriptions that make up the country-code entry
 * screen, as returned by the view model's getViewState. The constructor takes them by position and
 * the getters hand back the same references. equals, hashCode and toString each walk all thirteen
 * fields in constructor order, so two snapshots compare equal exactly when every pair of widgets
 * does. Every field is final, so a different screen state needs a new instance rather than a
 * reassigned field.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class IncidentMessagingCountryCodeViewState {
    /**
     * Fields are package-private, so code in this package can read them directly and bypass the
     * getters.
     */
    @NonNull
    final IconTextButton mBackButton;

    @NonNull
    final NavigationBar mNavBar;

    @NonNull
    final View mPageBackground;

    @NonNull
    final Label mNumberHeaderLabel;

    @NonNull
    final View mNumberHeaderBackground;

    @NonNull
    final Label mDescriptionLabel;

    @NonNull
    final Label mPlusSymbolLabel;

    @NonNull
    final TextInput mCountryCodeInput;

    @NonNull
    final Label mNumberLabel;

    @NonNull
    final View mNumberLabelBackground;

    @NonNull
    final Label mCountryLabel;

    @NonNull
    final TextButton mSaveButton;

    @NonNull
    final TextButton mSkipButton;

    public IncidentMessagingCountryCodeViewState(@NonNull IconTextButton backButton,
                                                 @NonNull NavigationBar navBar,
                                                 @NonNull View pageBackground,
                                                 @NonNull Label numberHeaderLabel,
                                                 @NonNull View numberHeaderBackground,
                                                 @NonNull Label descriptionLabel,
                                                 @NonNull Label plusSymbolLabel,
                                                 @NonNull TextInput countryCodeInput,
                                                 @NonNull Label numberLabel,
                                                 @NonNull View numberLabelBackground,
                                                 @NonNull Label countryLabel,
                                                 @NonNull TextButton saveButton,
                                                 @NonNull TextButton skipButton) {
        this.mBackButton = backButton;
        this.mNavBar = navBar;
        this.mPageBackground = pageBackground;
        this.mNumberHeaderLabel = numberHeaderLabel;
        this.mNumberHeaderBackground = numberHeaderBackground;
        this.mDescriptionLabel = descriptionLabel;
        this.mPlusSymbolLabel = plusSymbolLabel;
        this.mCountryCodeInput = countryCodeInput;
        this.mNumberLabel = numberLabel;
        this.mNumberLabelBackground = numberLabelBackground;
        this.mCountryLabel = countryLabel;
        this.mSaveButton = saveButton;
        this.mSkipButton = skipButton;
    }

    /**
     * Returns the exact reference given to the constructor, not a copy. Every getter below works
     * the same way.
     */
    @NonNull
    public IconTextButton getBackButton() {
        return this.mBackButton;
    }

    @NonNull
    public TextInput getCountryCodeInput() {
        return this.mCountryCodeInput;
    }

    @NonNull
    public Label getCountryLabel() {
        return this.mCountryLabel;
    }

    @NonNull
    public Label getDescriptionLabel() {
        return this.mDescriptionLabel;
    }

    @NonNull
    public NavigationBar getNavBar() {
        return this.mNavBar;
    }

    @NonNull
    public View getNumberHeaderBackground() {
        return this.mNumberHeaderBackground;
    }

    @NonNull
    public Label getNumberHeaderLabel() {
        return this.mNumberHeaderLabel;
    }

    @NonNull
    public Label getNumberLabel() {
        return this.mNumberLabel;
    }

    @NonNull
    public View getNumberLabelBackground() {
        return this.mNumberLabelBackground;
    }

    @NonNull
    public View getPageBackground() {
        return this.mPageBackground;
    }

    @NonNull
    public Label getPlusSymbolLabel() {
        return this.mPlusSymbolLabel;
    }

    @NonNull
    public TextButton getSaveButton() {
        return this.mSaveButton;
    }

    @NonNull
    public TextButton getSkipButton() {
        return this.mSkipButton;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof IncidentMessagingCountryCodeViewState)) {
            return false;
        }
        IncidentMessagingCountryCodeViewState other = (IncidentMessagingCountryCodeViewState) obj;
        return this.mBackButton.equals(other.mBackButton)
                && this.mNavBar.equals(other.mNavBar)
                && this.mPageBackground.equals(other.mPageBackground)
                && this.mNumberHeaderLabel.equals(other.mNumberHeaderLabel)
                && this.mNumberHeaderBackground.equals(other.mNumberHeaderBackground)
                && this.mDescriptionLabel.equals(other.mDescriptionLabel)
                && this.mPlusSymbolLabel.equals(other.mPlusSymbolLabel)
                && this.mCountryCodeInput.equals(other.mCountryCodeInput)
                && this.mNumberLabel.equals(other.mNumberLabel)
                && this.mNumberLabelBackground.equals(other.mNumberLabelBackground)
                && this.mCountryLabel.equals(other.mCountryLabel)
                && this.mSaveButton.equals(other.mSaveButton)
                && this.mSkipButton.equals(other.mSkipButton);
    }

    /**
     * Uses the 17/31 fold in the same field order as equals, so equal states hash equally as long
     * as each component's hashCode agrees with its equals. After the first step the value is 31*17
     * = 527 plus the back button's hash. That total is then multiplied by 31 and the nav bar's
     * hash is added, and so on. int overflow wraps silently, which does not matter for hashing.
     */
    public int hashCode() {
        int builder = 17;
        builder = 31 * builder + this.mBackButton.hashCode();
        builder = 31 * builder + this.mNavBar.hashCode();
        builder = 31 * builder + this.mPageBackground.hashCode();
        builder = 31 * builder + this.mNumberHeaderLabel.hashCode();
        builder = 31 * builder + this.mNumberHeaderBackground.hashCode();
        builder = 31 * builder + this.mDescriptionLabel.hashCode();
        builder = 31 * builder + this.mPlusSymbolLabel.hashCode();
        builder = 31 * builder + this.mCountryCodeInput.hashCode();
        builder = 31 * builder + this.mNumberLabel.hashCode();
        builder = 31 * builder + this.mNumberLabelBackground.hashCode();
        builder = 31 * builder + this.mCountryLabel.hashCode();
        builder = 31 * builder + this.mSaveButton.hashCode();
        builder = 31 * builder + this.mSkipButton.hashCode();
        return builder;
    }

    /**
     * Builds the text from each component's own toString, in constructor order. A null field
     * prints as "null" here rather than throwing.
     */
    public String toString() {
        return "IncidentMessagingCountryCodeViewState" + "{"
                + "mBackButton=" + this.mBackButton + ","
                + "mNavBar=" + this.mNavBar + ","
                + "mPageBackground=" + this.mPageBackground + ","
                + "mNumberHeaderLabel=" + this.mNumberHeaderLabel + ","
                + "mNumberHeaderBackground=" + this.mNumberHeaderBackground + ","
                + "mDescriptionLabel=" + this.mDescriptionLabel + ","
                + "mPlusSymbolLabel=" + this.mPlusSymbolLabel + ","
                + "mCountryCodeInput=" + this.mCountryCodeInput + ","
                + "mNumberLabel=" + this.mNumberLabel + ","
                + "mNumberLabelBackground=" + this.mNumberLabelBackground + ","
                + "mCountryLabel=" + this.mCountryLabel + ","
                + "mSaveButton=" + this.mSaveButton + ","
                + "mSkipButton=" + this.mSkipButton
                + "}";
    }
}
