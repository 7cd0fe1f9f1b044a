/*
 * Holds the eight UI elements of the card at the top of the cloud gallery as one immutable value
 * with value semantics. The constructor stores each reference in a final field, and the getters
 * return those same references. equals, hashCode and toString all walk the fields in the same
 * declaration order. equals and hashCode read the same eight fields and treat null alike, so two
 * equal instances always produce the same hash. The class can therefore serve as a map key or set
 * member, provided the elements' own equals and hashCode agree.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * The card at the top of the cloud gallery.
 */
@Keep
public final class VaultGalleryCardViewState {
  /*package*/ final View mBackground;
  /*package*/ final View mAccentView;
  /*package*/ final ImageView mIcon;
  /*package*/ final Label mMainMessage;
  /*package*/ final Label mMarketingMessage;
  /*package*/ final TextButton mMarketingButton;
  /*package*/ final Label mVaultWarningHeaderText;
  /*package*/ final Label mVaultWarningDetailText;

  /**
   * No argument is checked, so any element may be null. Both equals and hashCode accept null
   * fields.
   */
  public VaultGalleryCardViewState(
          View background,
          View accentView,
          ImageView icon,
          Label mainMessage,
          Label marketingMessage,
          TextButton marketingButton,
          Label vaultWarningHeaderText,
          Label vaultWarningDetailText) {
    this.mBackground = background;
    this.mAccentView = accentView;
    this.mIcon = icon;
    this.mMainMessage = mainMessage;
    this.mMarketingMessage = marketingMessage;
    this.mMarketingButton = marketingButton;
    this.mVaultWarningHeaderText = vaultWarningHeaderText;
    this.mVaultWarningDetailText = vaultWarningDetailText;
  }

  public View getBackground() {
    return this.mBackground;
  }

  public View getAccentView() {
    return this.mAccentView;
  }

  public ImageView getIcon() {
    return this.mIcon;
  }

  public Label getMainMessage() {
    return this.mMainMessage;
  }

  public Label getMarketingMessage() {
    return this.mMarketingMessage;
  }

  public TextButton getMarketingButton() {
    return this.mMarketingButton;
  }

  public Label getVaultWarningHeaderText() {
    return this.mVaultWarningHeaderText;
  }

  public Label getVaultWarningDetailText() {
    return this.mVaultWarningDetailText;
  }

  @Override
  public boolean equals(Object obj) {
    // instanceof is false for null, so equals(null) returns false. The class is final, so no
    // subclass can make the comparison one-sided.
    if (!(obj instanceof VaultGalleryCardViewState)) {
      return false;
    }
    VaultGalleryCardViewState other = (VaultGalleryCardViewState) obj;
    // Objects.equals treats two nulls as equal and otherwise calls the element's own equals. The
    // && chain stops at the first field that differs.
    return java.util.Objects.equals(this.mBackground, other.mBackground) &&
        java.util.Objects.equals(this.mAccentView, other.mAccentView) &&
        java.util.Objects.equals(this.mIcon, other.mIcon) &&
        java.util.Objects.equals(this.mMainMessage, other.mMainMessage) &&
        java.util.Objects.equals(this.mMarketingMessage, other.mMarketingMessage) &&
        java.util.Objects.equals(this.mMarketingButton, other.mMarketingButton) &&
        java.util.Objects.equals(this.mVaultWarningHeaderText, other.mVaultWarningHeaderText) &&
        java.util.Objects.equals(this.mVaultWarningDetailText, other.mVaultWarningDetailText);
  }

  @Override
  public int hashCode() {
    // Same fold as the other records: start at 17, then 31 * hash + each field.
    int hashCode = 17;
    // Each null field adds 0. With every field null, the value runs 17, 527, 16337 and so on. int
    // multiplication wraps on overflow without error, so large or negative results are normal.
    hashCode = hashCode * 31 + (mBackground == null ? 0 : mBackground.hashCode());
    hashCode = hashCode * 31 + (mAccentView == null ? 0 : mAccentView.hashCode());
    hashCode = hashCode * 31 + (mIcon == null ? 0 : mIcon.hashCode());
    hashCode = hashCode * 31 + (mMainMessage == null ? 0 : mMainMessage.hashCode());
    hashCode = hashCode * 31 + (mMarketingMessage == null ? 0 : mMarketingMessage.hashCode());
    hashCode = hashCode * 31 + (mMarketingButton == null ? 0 : mMarketingButton.hashCode());
    hashCode = hashCode * 31 + (mVaultWarningHeaderText == null ? 0 : mVaultWarningHeaderText.hashCode());
    hashCode = hashCode * 31 + (mVaultWarningDetailText == null ? 0 : mVaultWarningDetailText.hashCode());
    return hashCode;
  }

  @Override
  public String toString() {
    return "VaultGalleryCardViewState{"
            + "mBackground="
            + mBackground
            + ",mAccentView="
            + mAccentView
            + ",mIcon="
            + mIcon
            + ",mMainMessage="
            + mMainMessage
            + ",mMarketingMessage="
            + mMarketingMessage
            + ",mMarketingButton="
            + mMarketingButton
            + ",mVaultWarningHeaderText="
            + mVaultWarningHeaderText
            + ",mVaultWarningDetailText="
            + mVaultWarningDetailText
            + "}";
  }
}
