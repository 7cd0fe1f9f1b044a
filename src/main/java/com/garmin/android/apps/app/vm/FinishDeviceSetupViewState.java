/*
 * Immutable snapshot of the finish device setup page: navigation bar, background view and image,
 * title and subtitle, all set once through the constructor.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.View;

/**
 * Snapshot of the finish device setup page.
 */
@Keep
public final class FinishDeviceSetupViewState {
  /*package*/ final NavigationBar mNavBar;
  /*package*/ final View mBackgroundView;
  /*package*/ final ImageView mBackgroundImage;
  /*package*/ final Label mTitleLabel;
  /*package*/ final Label mSubtitleLabel;

  /**
   * Arguments are stored as given with no checks, so a null element stays null and its getter
   * returns null.
   */
  public FinishDeviceSetupViewState(
          NavigationBar navBar,
          View backgroundView,
          ImageView backgroundImage,
          Label titleLabel,
          Label subtitleLabel) {
    this.mNavBar = navBar;
    // A plain background View and a background ImageView are both kept; neither replaces the
    // other.
    this.mBackgroundView = backgroundView;
    this.mBackgroundImage = backgroundImage;
    this.mTitleLabel = titleLabel;
    this.mSubtitleLabel = subtitleLabel;
  }

  public NavigationBar getNavBar() {
    return this.mNavBar;
  }

  public View getBackgroundView() {
    return this.mBackgroundView;
  }

  public ImageView getBackgroundImage() {
    return this.mBackgroundImage;
  }

  public Label getTitleLabel() {
    return this.mTitleLabel;
  }

  public Label getSubtitleLabel() {
    return this.mSubtitleLabel;
  }

  @Override
  public String toString() {
    // Prints all five fields in declaration order, with null fields shown as null.
    return "FinishDeviceSetupViewState{"
            + "mNavBar="
            + mNavBar
            + ",mBackgroundView="
            + mBackgroundView
            + ",mBackgroundImage="
            + mBackgroundImage
            + ",mTitleLabel="
            + mTitleLabel
            + ",mSubtitleLabel="
            + mSubtitleLabel
            + "}";
  }
}
