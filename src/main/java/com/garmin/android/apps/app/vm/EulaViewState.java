/*
 * Immutable snapshot of every element on the EULA screen: the navigation bar, background and logo,
 * the license and privacy descriptions with their buttons, the agreement check box and next
 * button, and the driving warning header, description and button. Every snapshot carries both the
 * default page elements and the driving warning elements next to the display mode. Fields are
 * package-visible finals set once in the constructor, so seeing a change means fetching a new
 * snapshot from the view model.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Snapshot of the EULA screen; fields are kept as the native side passes them.
 */
@Keep
public final class EulaViewState {
  /*package*/ final EulaDisplayMode mDisplayMode;
  /*package*/ final NavigationBar mAndroidNavBar;
  /*package*/ final View mBackground;
  /*package*/ final ImageView mLogo;
  /*package*/ final Label mLicenseDescription;
  /*package*/ final TextButton mLicenseButton;
  /*package*/ final Label mPrivacyDescription;
  /*package*/ final TextButton mPrivacyButton;
  /*package*/ final ToggleButton mAgreementCheckBox;
  /*package*/ final TextButton mNextButton;
  /*package*/ final Label mDrivingWarningHeader;
  /*package*/ final Label mDrivingWarningDescription;
  /*package*/ final TextButton mDrivingWarningButton;

  /**
   * Takes thirteen values in a fixed order that matches the field order; each reference is stored
   * as passed, with no null checks and no copies.
   */
  public EulaViewState(
          EulaDisplayMode displayMode,
          NavigationBar androidNavBar,
          View background,
          ImageView logo,
          Label licenseDescription,
          TextButton licenseButton,
          Label privacyDescription,
          TextButton privacyButton,
          ToggleButton agreementCheckBox,
          TextButton nextButton,
          Label drivingWarningHeader,
          Label drivingWarningDescription,
          TextButton drivingWarningButton) {
    // Assignments follow the parameter order; if an element is added, keep the parameter list, the
    // field, its getter and toString in step.
    this.mDisplayMode = displayMode;
    this.mAndroidNavBar = androidNavBar;
    this.mBackground = background;
    this.mLogo = logo;
    this.mLicenseDescription = licenseDescription;
    this.mLicenseButton = licenseButton;
    this.mPrivacyDescription = privacyDescription;
    this.mPrivacyButton = privacyButton;
    this.mAgreementCheckBox = agreementCheckBox;
    this.mNextButton = nextButton;
    this.mDrivingWarningHeader = drivingWarningHeader;
    this.mDrivingWarningDescription = drivingWarningDescription;
    this.mDrivingWarningButton = drivingWarningButton;
  }

  /**
   * Tells which page the screen shows; the other twelve fields are filled no matter which mode is
   * set.
   */
  public EulaDisplayMode getDisplayMode() {
    return this.mDisplayMode;
  }

  public NavigationBar getAndroidNavBar() {
    return this.mAndroidNavBar;
  }

  public View getBackground() {
    return this.mBackground;
  }

  public ImageView getLogo() {
    return this.mLogo;
  }

  public Label getLicenseDescription() {
    return this.mLicenseDescription;
  }

  public TextButton getLicenseButton() {
    return this.mLicenseButton;
  }

  public Label getPrivacyDescription() {
    return this.mPrivacyDescription;
  }

  public TextButton getPrivacyButton() {
    return this.mPrivacyButton;
  }

  /**
   * Returns the toggle as the native side supplied it, as part of this fixed snapshot;
   * agreementCheckBoxClicked on the view model is the path for reporting a click.
   */
  public ToggleButton getAgreementCheckBox() {
    return this.mAgreementCheckBox;
  }

  public TextButton getNextButton() {
    return this.mNextButton;
  }

  public Label getDrivingWarningHeader() {
    return this.mDrivingWarningHeader;
  }

  public Label getDrivingWarningDescription() {
    return this.mDrivingWarningDescription;
  }

  public TextButton getDrivingWarningButton() {
    return this.mDrivingWarningButton;
  }

  @Override
  public String toString() {
    // Lists all thirteen fields in declaration order, and any null field prints as null.
    return "EulaViewState{"
            + "mDisplayMode="
            + mDisplayMode
            + ",mAndroidNavBar="
            + mAndroidNavBar
            + ",mBackground="
            + mBackground
            + ",mLogo="
            + mLogo
            + ",mLicenseDescription="
            + mLicenseDescription
            + ",mLicenseButton="
            + mLicenseButton
            + ",mPrivacyDescription="
            + mPrivacyDescription
            + ",mPrivacyButton="
            + mPrivacyButton
            + ",mAgreementCheckBox="
            + mAgreementCheckBox
            + ",mNextButton="
            + mNextButton
            + ",mDrivingWarningHeader="
            + mDrivingWarningHeader
            + ",mDrivingWarningDescription="
            + mDrivingWarningDescription
            + ",mDrivingWarningButton="
            + mDrivingWarningButton
            + "}";
  }
}
