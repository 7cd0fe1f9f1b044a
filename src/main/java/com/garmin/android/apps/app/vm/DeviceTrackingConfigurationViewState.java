/*
 * Immutable snapshot of the tracking setup page, returned by the view model's getViewState. It
 * holds navigation, image, texts, three buttons, two progress bars and a scrollbar colour. The two
 * progress bars are separate: mLoadingIndicator stands alone, while mUpdateProgress has its own
 * background view, so code that shows progress must pick the right pair. Fields are final and
 * package-private, and the getters return the stored references without copying.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Snapshot of the device tracking setup page.
 */
@Keep
public final class DeviceTrackingConfigurationViewState {
  /*package*/ final NavigationBar mNavBar;
  /*package*/ final View mPageBackground;
  /*package*/ final ImageView mImage;
  /*package*/ final View mImageBackground;
  /*package*/ final Label mTitleLabel;
  /*package*/ final Label mBodyLabel;
  /*package*/ final ProgressBar mLoadingIndicator;
  /*package*/ final TextButton mActionButton;
  /*package*/ final TextButton mMaybeLaterButton;
  /*package*/ final TextButton mPrivacyPolicyButton;
  /*package*/ final View mUpdateProgressBackground;
  /*package*/ final ProgressBar mUpdateProgress;
  /*package*/ final Color mAndroidScrollbarColor;

  /**
   * Thirteen positional arguments with repeated types: three TextButtons, two Labels, two Views
   * and two ProgressBars. Swapping, say, actionButton and maybeLaterButton compiles and silently
   * swaps what the getters return.
   */
  public DeviceTrackingConfigurationViewState(
          NavigationBar navBar,
          View pageBackground,
          ImageView image,
          View imageBackground,
          Label titleLabel,
          Label bodyLabel,
          ProgressBar loadingIndicator,
          TextButton actionButton,
          TextButton maybeLaterButton,
          TextButton privacyPolicyButton,
          View updateProgressBackground,
          ProgressBar updateProgress,
          Color androidScrollbarColor) {
    // These are plain assignments with no checks, so any element may be null and is shared with
    // whoever built the snapshot.
    this.mNavBar = navBar;
    this.mPageBackground = pageBackground;
    this.mImage = image;
    this.mImageBackground = imageBackground;
    this.mTitleLabel = titleLabel;
    this.mBodyLabel = bodyLabel;
    this.mLoadingIndicator = loadingIndicator;
    this.mActionButton = actionButton;
    this.mMaybeLaterButton = maybeLaterButton;
    this.mPrivacyPolicyButton = privacyPolicyButton;
    this.mUpdateProgressBackground = updateProgressBackground;
    this.mUpdateProgress = updateProgress;
    this.mAndroidScrollbarColor = androidScrollbarColor;
  }

  public NavigationBar getNavBar() {
    return this.mNavBar;
  }

  public View getPageBackground() {
    return this.mPageBackground;
  }

  public ImageView getImage() {
    return this.mImage;
  }

  public View getImageBackground() {
    return this.mImageBackground;
  }

  public Label getTitleLabel() {
    return this.mTitleLabel;
  }

  public Label getBodyLabel() {
    return this.mBodyLabel;
  }

  /**
   * Returns the stand-alone loading indicator, not the update progress bar paired with
   * mUpdateProgressBackground.
   */
  public ProgressBar getLoadingIndicator() {
    return this.mLoadingIndicator;
  }

  public TextButton getActionButton() {
    return this.mActionButton;
  }

  public TextButton getMaybeLaterButton() {
    return this.mMaybeLaterButton;
  }

  public TextButton getPrivacyPolicyButton() {
    return this.mPrivacyPolicyButton;
  }

  public View getUpdateProgressBackground() {
    return this.mUpdateProgressBackground;
  }

  /**
   * This is the second progress bar, drawn over the view that getUpdateProgressBackground returns.
   */
  public ProgressBar getUpdateProgress() {
    return this.mUpdateProgress;
  }

  public Color getAndroidScrollbarColor() {
    return this.mAndroidScrollbarColor;
  }

  @Override
  public String toString() {
    // Joins each field's own toString in declaration order. Null fields print as "null" through
    // string concatenation rather than throwing.
    return "DeviceTrackingConfigurationViewState{"
            + "mNavBar="
            + mNavBar
            + ",mPageBackground="
            + mPageBackground
            + ",mImage="
            + mImage
            + ",mImageBackground="
            + mImageBackground
            + ",mTitleLabel="
            + mTitleLabel
            + ",mBodyLabel="
            + mBodyLabel
            + ",mLoadingIndicator="
            + mLoadingIndicator
            + ",mActionButton="
            + mActionButton
            + ",mMaybeLaterButton="
            + mMaybeLaterButton
            + ",mPrivacyPolicyButton="
            + mPrivacyPolicyButton
            + ",mUpdateProgressBackground="
            + mUpdateProgressBackground
            + ",mUpdateProgress="
            + mUpdateProgress
            + ",mAndroidScrollbarColor="
            + mAndroidScrollbarColor
            + "}";
  }
}
