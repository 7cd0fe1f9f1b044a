/*
 * Describes one feature tile on the device setup page: a string id plus the parts that draw the
 * tile. Unlike the page snapshots it has value equality, so two tiles with equal fields are equal
 * and hash alike. Because ArrayList.equals compares element by element, two tile lists then
 * compare by content.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

/**
 * One feature tile of the device setup page.
 */
@Keep
public final class HighlightedDeviceSetupFeatureViewState {
  /*package*/ final String mId;
  /*package*/ final View mBackground;
  /*package*/ final ImageView mIconImage;
  /*package*/ final Label mNameLabel;

  public HighlightedDeviceSetupFeatureViewState(
          String id,
          View background,
          ImageView iconImage,
          Label nameLabel) {
    this.mId = id;
    this.mBackground = background;
    this.mIconImage = iconImage;
    this.mNameLabel = nameLabel;
  }

  public String getId() {
    return this.mId;
  }

  public View getBackground() {
    return this.mBackground;
  }

  public ImageView getIconImage() {
    return this.mIconImage;
  }

  public Label getNameLabel() {
    return this.mNameLabel;
  }

  @Override
  public boolean equals(Object obj) {
    // instanceof is false for null, so equals(null) returns false without a separate check, and
    // because the class is final no subclass can make equality one-sided.
    if (!(obj instanceof HighlightedDeviceSetupFeatureViewState)) {
      return false;
    }
    HighlightedDeviceSetupFeatureViewState other = (HighlightedDeviceSetupFeatureViewState) obj;
    // Objects.equals counts two nulls as equal, so tiles that lack the same part can still match.
    return java.util.Objects.equals(this.mId, other.mId) &&
        java.util.Objects.equals(this.mBackground, other.mBackground) &&
        java.util.Objects.equals(this.mIconImage, other.mIconImage) &&
        java.util.Objects.equals(this.mNameLabel, other.mNameLabel);
  }

  @Override
  public int hashCode() {
    // Same fold as the other records: start at 17, then 31 * hash + each field.
    int hashCode = 17;
    // With all four fields null every step adds 0, giving 17, 527, 16337, 506447 and finally
    // 15699857.
    hashCode = hashCode * 31 + (mId == null ? 0 : mId.hashCode());
    hashCode = hashCode * 31 + (mBackground == null ? 0 : mBackground.hashCode());
    hashCode = hashCode * 31 + (mIconImage == null ? 0 : mIconImage.hashCode());
    hashCode = hashCode * 31 + (mNameLabel == null ? 0 : mNameLabel.hashCode());
    return hashCode;
  }

  @Override
  public String toString() {
    return "HighlightedDeviceSetupFeatureViewState{"
            + "mId="
            + mId
            + ",mBackground="
            + mBackground
            + ",mIconImage="
            + mIconImage
            + ",mNameLabel="
            + mNameLabel
            + "}";
  }
}
