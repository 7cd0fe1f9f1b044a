/*
 * Holds one immutable snapshot of the explore page, filled by a single constructor call and read
 * back through plain getters. The fields are final and package-visible, so code in this package
 * can read them directly. There is no equals or hashCode, so two snapshots with the same parts
 * compare equal only if they are the same object, and toString lists every part for logging.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Snapshot of the explore page.
 */
@Keep
public final class GarminExploreViewState {
  /*package*/ final View mNavBarBackground;
  /*package*/ final View mViewBackground;
  /*package*/ final Label mAndroidnavBarTitle;
  /*package*/ final ImageView mImageHeader;
  /*package*/ final GarminExploreFeatureViewState mExploreFeatureView;
  /*package*/ final TextButton mMaybeLaterButton;

  /**
   * Stores every argument as given with no copy or null check, so a missing part stays null and
   * its getter returns null.
   */
  public GarminExploreViewState(
          View navBarBackground,
          View viewBackground,
          Label androidnavBarTitle,
          ImageView imageHeader,
          GarminExploreFeatureViewState exploreFeatureView,
          TextButton maybeLaterButton) {
    this.mNavBarBackground = navBarBackground;
    this.mViewBackground = viewBackground;
    this.mAndroidnavBarTitle = androidnavBarTitle;
    this.mImageHeader = imageHeader;
    this.mExploreFeatureView = exploreFeatureView;
    this.mMaybeLaterButton = maybeLaterButton;
  }

  public View getNavBarBackground() {
    return this.mNavBarBackground;
  }

  public View getViewBackground() {
    return this.mViewBackground;
  }

  public Label getAndroidnavBarTitle() {
    return this.mAndroidnavBarTitle;
  }

  public ImageView getImageHeader() {
    return this.mImageHeader;
  }

  public GarminExploreFeatureViewState getExploreFeatureView() {
    return this.mExploreFeatureView;
  }

  public TextButton getMaybeLaterButton() {
    return this.mMaybeLaterButton;
  }

  @Override
  public String toString() {
    // Each part is turned into text by string concatenation, so a null part prints as null instead
    // of throwing.
    return "GarminExploreViewState{"
            + "mNavBarBackground="
            + mNavBarBackground
            + ",mViewBackground="
            + mViewBackground
            + ",mAndroidnavBarTitle="
            + mAndroidnavBarTitle
            + ",mImageHeader="
            + mImageHeader
            + ",mExploreFeatureView="
            + mExploreFeatureView
            + ",mMaybeLaterButton="
            + mMaybeLaterButton
            + "}";
  }
}
