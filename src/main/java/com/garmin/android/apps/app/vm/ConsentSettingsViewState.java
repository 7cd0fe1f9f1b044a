/*
 * Holds one immutable snapshot of what the consent-settings screen shows, built from
 * user-interface element descriptions of the userinterface library. The constructor assigns each
 * final field once and the getters return the stored references. Nothing is copied, so the
 * snapshot shares the element objects it was given. equals and hashCode are not overridden, so two
 * snapshots with identical contents still compare unequal unless they are the same instance; any
 * change check must compare the fields themselves.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class ConsentSettingsViewState {
    /**
     * Fields are package-private, so classes in this package may read them directly as well as
     * through the getters. Their declaration order differs from the constructor's parameter order,
     * which is the order toString uses.
     */
    final TextButton mBackButton;
    final View mBackground;
    final NavigationBar mAndroidNavBar;
    final TextButton mCancelButton;
    final Label mHeaderLabel;
    final Label mInfo2Label;
    final Label mInfoLabel;
    final View mNavBar;
    final Label mNavBarTitle;
    final TextButton mPermissionsButton;
    final TextButton mPrivacyPolicyButton;

    /**
     * Arguments are positional and several share a type: four TextButton (back, permissions,
     * cancel, privacy policy), four Label (nav bar title, header, info, info2) and two View
     * (background, nav bar). Swapping two of the same type compiles without complaint and shows
     * the wrong element, so follow the parameter list exactly.
     */
    public ConsentSettingsViewState(View background, NavigationBar androidNavBar, View navBar, Label navBarTitle, TextButton backButton, Label headerLabel, TextButton permissionsButton, TextButton cancelButton, Label infoLabel, Label info2Label, TextButton privacyPolicyButton) {
        this.mBackground = background;
        this.mAndroidNavBar = androidNavBar;
        this.mNavBar = navBar;
        this.mNavBarTitle = navBarTitle;
        this.mBackButton = backButton;
        this.mHeaderLabel = headerLabel;
        this.mPermissionsButton = permissionsButton;
        this.mCancelButton = cancelButton;
        this.mInfoLabel = infoLabel;
        this.mInfo2Label = info2Label;
        this.mPrivacyPolicyButton = privacyPolicyButton;
    }

    public NavigationBar getAndroidNavBar() {
        return this.mAndroidNavBar;
    }

    public TextButton getBackButton() {
        return this.mBackButton;
    }

    public View getBackground() {
        return this.mBackground;
    }

    public TextButton getCancelButton() {
        return this.mCancelButton;
    }

    public Label getHeaderLabel() {
        return this.mHeaderLabel;
    }

    public Label getInfo2Label() {
        return this.mInfo2Label;
    }

    public Label getInfoLabel() {
        return this.mInfoLabel;
    }

    public View getNavBar() {
        return this.mNavBar;
    }

    public Label getNavBarTitle() {
        return this.mNavBarTitle;
    }

    public TextButton getPermissionsButton() {
        return this.mPermissionsButton;
    }

    public TextButton getPrivacyPolicyButton() {
        return this.mPrivacyPolicyButton;
    }

    /**
     * Builds the text in constructor order rather than field-declaration order. Each element is
     * printed through its own toString, and a null field prints as "null" because
     * StringBuilder.append accepts null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ConsentSettingsViewState{mBackground=");
        sb.append(this.mBackground);
        sb.append(",mAndroidNavBar=");
        sb.append(this.mAndroidNavBar);
        sb.append(",mNavBar=");
        sb.append(this.mNavBar);
        sb.append(",mNavBarTitle=");
        sb.append(this.mNavBarTitle);
        sb.append(",mBackButton=");
        sb.append(this.mBackButton);
        sb.append(",mHeaderLabel=");
        sb.append(this.mHeaderLabel);
        sb.append(",mPermissionsButton=");
        sb.append(this.mPermissionsButton);
        sb.append(",mCancelButton=");
        sb.append(this.mCancelButton);
        sb.append(",mInfoLabel=");
        sb.append(this.mInfoLabel);
        sb.append(",mInfo2Label=");
        sb.append(this.mInfo2Label);
        sb.append(",mPrivacyPolicyButton=");
        sb.append(this.mPrivacyPolicyButton);
        sb.append("}");
        return sb.toString();
    }
}
