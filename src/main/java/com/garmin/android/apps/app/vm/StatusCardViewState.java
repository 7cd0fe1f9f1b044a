/*
 * Describes one device status card as a string identifier, nineteen view parts and two lists of
 * StatusCardRow, top and bottom, all set once by the constructor. equals and hashCode cover all
 * twenty-two fields in declaration order. ArrayList and StatusCardRow both compare by value, so
 * two cards are equal only when every part matches and every row matches in the same order. A page
 * can therefore use equals to tell whether a fresh card differs from the one it already shows.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

/**
 * One device status card.
 */
@Keep
public final class StatusCardViewState {
  /*package*/ final String mIdentifier;
  /*package*/ final View mBackgroundView;
  /*package*/ final View mStatusAccentView;
  /*package*/ final ImageView mThumbnailImage;
  /*package*/ final ImageView mDeviceImage;
  /*package*/ final ImageView mDeviceOverlayImage;
  /*package*/ final ImageView mStatusIcon;
  /*package*/ final ImageView mBatteryLevelImage;
  /*package*/ final Label mHeaderLabel;
  /*package*/ final Label mSubtitleLabel;
  /*package*/ final Label mDetailLabel;
  /*package*/ final ImageView mInfoIcon;
  /*package*/ final Label mInfoLabel;
  /*package*/ final ProgressBar mProgressBar;
  /*package*/ final ImageView mChevronButton;
  /*package*/ final TextButton mDetailButton;
  /*package*/ final TextButton mLeftButton;
  /*package*/ final TextButton mRightButton;
  /*package*/ final View mButtonDivider;
  /*package*/ final View mDivider;
  /*package*/ final ArrayList<StatusCardRow> mTopRows;
  /*package*/ final ArrayList<StatusCardRow> mBottomRows;

  /**
   * All twenty-two values are taken by position, and many share a type, so swapping two View or
   * Label arguments still compiles and silently moves a part; keep the argument order matched to
   * the field order.
   */
  public StatusCardViewState(
          String identifier,
          View backgroundView,
          View statusAccentView,
          ImageView thumbnailImage,
          ImageView deviceImage,
          ImageView deviceOverlayImage,
          ImageView statusIcon,
          ImageView batteryLevelImage,
          Label headerLabel,
          Label subtitleLabel,
          Label detailLabel,
          ImageView infoIcon,
          Label infoLabel,
          ProgressBar progressBar,
          ImageView chevronButton,
          TextButton detailButton,
          TextButton leftButton,
          TextButton rightButton,
          View buttonDivider,
          View divider,
          ArrayList<StatusCardRow> topRows,
          ArrayList<StatusCardRow> bottomRows) {
    // Each assignment keeps its argument as given, null included, so a card without a progress bar
    // holds null there and that getter returns null.
    this.mIdentifier = identifier;
    this.mBackgroundView = backgroundView;
    this.mStatusAccentView = statusAccentView;
    this.mThumbnailImage = thumbnailImage;
    this.mDeviceImage = deviceImage;
    this.mDeviceOverlayImage = deviceOverlayImage;
    this.mStatusIcon = statusIcon;
    this.mBatteryLevelImage = batteryLevelImage;
    this.mHeaderLabel = headerLabel;
    this.mSubtitleLabel = subtitleLabel;
    this.mDetailLabel = detailLabel;
    this.mInfoIcon = infoIcon;
    this.mInfoLabel = infoLabel;
    this.mProgressBar = progressBar;
    this.mChevronButton = chevronButton;
    this.mDetailButton = detailButton;
    this.mLeftButton = leftButton;
    this.mRightButton = rightButton;
    this.mButtonDivider = buttonDivider;
    this.mDivider = divider;
    // The row lists are the same ArrayList objects the caller passed, not copies, so adding to or
    // clearing one later changes this card, its equality and its hash.
    this.mTopRows = topRows;
    this.mBottomRows = bottomRows;
  }

  public String getIdentifier() {
    return this.mIdentifier;
  }

  public View getBackgroundView() {
    return this.mBackgroundView;
  }

  public View getStatusAccentView() {
    return this.mStatusAccentView;
  }

  public ImageView getThumbnailImage() {
    return this.mThumbnailImage;
  }

  public ImageView getDeviceImage() {
    return this.mDeviceImage;
  }

  public ImageView getDeviceOverlayImage() {
    return this.mDeviceOverlayImage;
  }

  public ImageView getStatusIcon() {
    return this.mStatusIcon;
  }

  public ImageView getBatteryLevelImage() {
    return this.mBatteryLevelImage;
  }

  public Label getHeaderLabel() {
    return this.mHeaderLabel;
  }

  public Label getSubtitleLabel() {
    return this.mSubtitleLabel;
  }

  public Label getDetailLabel() {
    return this.mDetailLabel;
  }

  public ImageView getInfoIcon() {
    return this.mInfoIcon;
  }

  public Label getInfoLabel() {
    return this.mInfoLabel;
  }

  public ProgressBar getProgressBar() {
    return this.mProgressBar;
  }

  public ImageView getChevronButton() {
    return this.mChevronButton;
  }

  public TextButton getDetailButton() {
    return this.mDetailButton;
  }

  public TextButton getLeftButton() {
    return this.mLeftButton;
  }

  public TextButton getRightButton() {
    return this.mRightButton;
  }

  public View getButtonDivider() {
    return this.mButtonDivider;
  }

  public View getDivider() {
    return this.mDivider;
  }

  /**
   * Returns the stored list itself, so edits made through it change this card and its hash; a card
   * used as a hash key must not have its rows edited.
   */
  public ArrayList<StatusCardRow> getTopRows() {
    return this.mTopRows;
  }

  /**
   * As with getTopRows, the returned list is the card's own.
   */
  public ArrayList<StatusCardRow> getBottomRows() {
    return this.mBottomRows;
  }

  @Override
  public boolean equals(Object obj) {
    // instanceof fails for null and for any other class, and because the class is final no
    // subclass can make equality one-sided.
    if (!(obj instanceof StatusCardViewState)) {
      return false;
    }
    // The cast cannot fail, since the instanceof test above has just passed.
    StatusCardViewState other = (StatusCardViewState) obj;
    // Checks run in field order and && stops at the first mismatch, so cards with different
    // identifiers fail at once, before any part or row is compared.
    return java.util.Objects.equals(this.mIdentifier, other.mIdentifier) &&
        java.util.Objects.equals(this.mBackgroundView, other.mBackgroundView) &&
        java.util.Objects.equals(this.mStatusAccentView, other.mStatusAccentView) &&
        java.util.Objects.equals(this.mThumbnailImage, other.mThumbnailImage) &&
        java.util.Objects.equals(this.mDeviceImage, other.mDeviceImage) &&
        java.util.Objects.equals(this.mDeviceOverlayImage, other.mDeviceOverlayImage) &&
        java.util.Objects.equals(this.mStatusIcon, other.mStatusIcon) &&
        java.util.Objects.equals(this.mBatteryLevelImage, other.mBatteryLevelImage) &&
        java.util.Objects.equals(this.mHeaderLabel, other.mHeaderLabel) &&
        java.util.Objects.equals(this.mSubtitleLabel, other.mSubtitleLabel) &&
        java.util.Objects.equals(this.mDetailLabel, other.mDetailLabel) &&
        java.util.Objects.equals(this.mInfoIcon, other.mInfoIcon) &&
        java.util.Objects.equals(this.mInfoLabel, other.mInfoLabel) &&
        java.util.Objects.equals(this.mProgressBar, other.mProgressBar) &&
        java.util.Objects.equals(this.mChevronButton, other.mChevronButton) &&
        java.util.Objects.equals(this.mDetailButton, other.mDetailButton) &&
        java.util.Objects.equals(this.mLeftButton, other.mLeftButton) &&
        java.util.Objects.equals(this.mRightButton, other.mRightButton) &&
        java.util.Objects.equals(this.mButtonDivider, other.mButtonDivider) &&
        java.util.Objects.equals(this.mDivider, other.mDivider) &&
        java.util.Objects.equals(this.mTopRows, other.mTopRows) &&
        java.util.Objects.equals(this.mBottomRows, other.mBottomRows);
  }

  /**
   * Null fields add 0, so a card with all twenty-two fields null still hashes to the one fixed
   * value that twenty-two folds from 17 produce.
   */
  @Override
  public int hashCode() {
    // Same fold as the other records: start at 17, then 31 * hash + each field.
    int hashCode = 17;
    // Twenty-two folds by 31 overflow int long before the end, and Java wraps the value silently;
    // each step is deterministic, so equal cards still get equal hashes.
    hashCode = hashCode * 31 + (mIdentifier == null ? 0 : mIdentifier.hashCode());
    hashCode = hashCode * 31 + (mBackgroundView == null ? 0 : mBackgroundView.hashCode());
    hashCode = hashCode * 31 + (mStatusAccentView == null ? 0 : mStatusAccentView.hashCode());
    hashCode = hashCode * 31 + (mThumbnailImage == null ? 0 : mThumbnailImage.hashCode());
    hashCode = hashCode * 31 + (mDeviceImage == null ? 0 : mDeviceImage.hashCode());
    hashCode = hashCode * 31 + (mDeviceOverlayImage == null ? 0 : mDeviceOverlayImage.hashCode());
    hashCode = hashCode * 31 + (mStatusIcon == null ? 0 : mStatusIcon.hashCode());
    hashCode = hashCode * 31 + (mBatteryLevelImage == null ? 0 : mBatteryLevelImage.hashCode());
    hashCode = hashCode * 31 + (mHeaderLabel == null ? 0 : mHeaderLabel.hashCode());
    hashCode = hashCode * 31 + (mSubtitleLabel == null ? 0 : mSubtitleLabel.hashCode());
    hashCode = hashCode * 31 + (mDetailLabel == null ? 0 : mDetailLabel.hashCode());
    hashCode = hashCode * 31 + (mInfoIcon == null ? 0 : mInfoIcon.hashCode());
    hashCode = hashCode * 31 + (mInfoLabel == null ? 0 : mInfoLabel.hashCode());
    hashCode = hashCode * 31 + (mProgressBar == null ? 0 : mProgressBar.hashCode());
    hashCode = hashCode * 31 + (mChevronButton == null ? 0 : mChevronButton.hashCode());
    hashCode = hashCode * 31 + (mDetailButton == null ? 0 : mDetailButton.hashCode());
    hashCode = hashCode * 31 + (mLeftButton == null ? 0 : mLeftButton.hashCode());
    hashCode = hashCode * 31 + (mRightButton == null ? 0 : mRightButton.hashCode());
    hashCode = hashCode * 31 + (mButtonDivider == null ? 0 : mButtonDivider.hashCode());
    hashCode = hashCode * 31 + (mDivider == null ? 0 : mDivider.hashCode());
    // ArrayList.hashCode folds each row's hash in list order, so the same rows in another order
    // usually change the card's hash, which matches equals needing the same order too.
    hashCode = hashCode * 31 + (mTopRows == null ? 0 : mTopRows.hashCode());
    hashCode = hashCode * 31 + (mBottomRows == null ? 0 : mBottomRows.hashCode());
    return hashCode;
  }

  @Override
  public String toString() {
    // Every field is printed by concatenation, and the row lists print through ArrayList.toString,
    // which calls StatusCardRow.toString for each row, so one card's text can run long.
    return "StatusCardViewState{"
            + "mIdentifier="
            + mIdentifier
            + ",mBackgroundView="
            + mBackgroundView
            + ",mStatusAccentView="
            + mStatusAccentView
            + ",mThumbnailImage="
            + mThumbnailImage
            + ",mDeviceImage="
            + mDeviceImage
            + ",mDeviceOverlayImage="
            + mDeviceOverlayImage
            + ",mStatusIcon="
            + mStatusIcon
            + ",mBatteryLevelImage="
            + mBatteryLevelImage
            + ",mHeaderLabel="
            + mHeaderLabel
            + ",mSubtitleLabel="
            + mSubtitleLabel
            + ",mDetailLabel="
            + mDetailLabel
            + ",mInfoIcon="
            + mInfoIcon
            + ",mInfoLabel="
            + mInfoLabel
            + ",mProgressBar="
            + mProgressBar
            + ",mChevronButton="
            + mChevronButton
            + ",mDetailButton="
            + mDetailButton
            + ",mLeftButton="
            + mLeftButton
            + ",mRightButton="
            + mRightButton
            + ",mButtonDivider="
            + mButtonDivider
            + ",mDivider="
            + mDivider
            + ",mTopRows="
            + mTopRows
            + ",mBottomRows="
            + mBottomRows
            + "}";
  }
}
