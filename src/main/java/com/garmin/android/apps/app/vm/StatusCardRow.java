/*
 * Describes one row inside a device status card: a string identifier plus seven view parts that
 * draw the row. It has value equality over all eight fields. StatusCardViewState keeps its rows in
 * ArrayLists, so two cards compare and hash equal when their rows do.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

/**
 * One row of a device status card.
 */
@Keep
public final class StatusCardRow {
  /*package*/ final String mIdentifier;
  /*package*/ final View mStatusAccentView;
  /*package*/ final ImageView mThumbnailImage;
  /*package*/ final Label mNameLabel;
  /*package*/ final ImageView mInfoIcon;
  /*package*/ final Label mInfoLabel;
  /*package*/ final ImageView mChevronImage;
  /*package*/ final View mItemDivider;

  /**
   * Stores the eight arguments as given with no copy or null check, so a row without an info icon
   * simply holds null in that field.
   */
  public StatusCardRow(
          String identifier,
          View statusAccentView,
          ImageView thumbnailImage,
          Label nameLabel,
          ImageView infoIcon,
          Label infoLabel,
          ImageView chevronImage,
          View itemDivider) {
    this.mIdentifier = identifier;
    this.mStatusAccentView = statusAccentView;
    this.mThumbnailImage = thumbnailImage;
    this.mNameLabel = nameLabel;
    this.mInfoIcon = infoIcon;
    this.mInfoLabel = infoLabel;
    this.mChevronImage = chevronImage;
    this.mItemDivider = itemDivider;
  }

  public String getIdentifier() {
    return this.mIdentifier;
  }

  public View getStatusAccentView() {
    return this.mStatusAccentView;
  }

  public ImageView getThumbnailImage() {
    return this.mThumbnailImage;
  }

  public Label getNameLabel() {
    return this.mNameLabel;
  }

  public ImageView getInfoIcon() {
    return this.mInfoIcon;
  }

  public Label getInfoLabel() {
    return this.mInfoLabel;
  }

  public ImageView getChevronImage() {
    return this.mChevronImage;
  }

  public View getItemDivider() {
    return this.mItemDivider;
  }

  @Override
  public boolean equals(Object obj) {
    // instanceof fails for null and for other classes, so both return false, and because the class
    // is final, equality stays symmetric.
    if (!(obj instanceof StatusCardRow)) {
      return false;
    }
    StatusCardRow other = (StatusCardRow) obj;
    // Every field must match through Objects.equals, where two nulls count as equal, so rows that
    // differ only in the divider are not equal.
    return java.util.Objects.equals(this.mIdentifier, other.mIdentifier) &&
        java.util.Objects.equals(this.mStatusAccentView, other.mStatusAccentView) &&
        java.util.Objects.equals(this.mThumbnailImage, other.mThumbnailImage) &&
        java.util.Objects.equals(this.mNameLabel, other.mNameLabel) &&
        java.util.Objects.equals(this.mInfoIcon, other.mInfoIcon) &&
        java.util.Objects.equals(this.mInfoLabel, other.mInfoLabel) &&
        java.util.Objects.equals(this.mChevronImage, other.mChevronImage) &&
        java.util.Objects.equals(this.mItemDivider, other.mItemDivider);
  }

  @Override
  public int hashCode() {
    // Same fold as the other records: start at 17, then 31 * hash + each field.
    int hashCode = 17;
    // Even with all fields null, the running product 17 * 31^n passes the int limit at the sixth
    // multiplication, and Java wraps the value silently, which does no harm to a hash.
    hashCode = hashCode * 31 + (mIdentifier == null ? 0 : mIdentifier.hashCode());
    hashCode = hashCode * 31 + (mStatusAccentView == null ? 0 : mStatusAccentView.hashCode());
    hashCode = hashCode * 31 + (mThumbnailImage == null ? 0 : mThumbnailImage.hashCode());
    hashCode = hashCode * 31 + (mNameLabel == null ? 0 : mNameLabel.hashCode());
    hashCode = hashCode * 31 + (mInfoIcon == null ? 0 : mInfoIcon.hashCode());
    hashCode = hashCode * 31 + (mInfoLabel == null ? 0 : mInfoLabel.hashCode());
    hashCode = hashCode * 31 + (mChevronImage == null ? 0 : mChevronImage.hashCode());
    hashCode = hashCode * 31 + (mItemDivider == null ? 0 : mItemDivider.hashCode());
    return hashCode;
  }

  @Override
  public String toString() {
    // Each field is printed by concatenation, so null parts read as null and nothing here throws
    // on them.
    return "StatusCardRow{"
            + "mIdentifier="
            + mIdentifier
            + ",mStatusAccentView="
            + mStatusAccentView
            + ",mThumbnailImage="
            + mThumbnailImage
            + ",mNameLabel="
            + mNameLabel
            + ",mInfoIcon="
            + mInfoIcon
            + ",mInfoLabel="
            + mInfoLabel
            + ",mChevronImage="
            + mChevronImage
            + ",mItemDivider="
            + mItemDivider
            + "}";
  }
}
