/*
 * Immutable snapshot of the explore page's feature panel: a background, a title, a feature label,
 * a description and an enable button, all set once through the constructor.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * The feature panel of the explore page.
 */
@Keep
public final class GarminExploreFeatureViewState {
  /*package*/ final View mViewBackground;
  /*package*/ final Label mTitleLabel;
  /*package*/ final Label mGarminExploreFeatureLabel;
  /*package*/ final Label mGarminExploreDescription;
  /*package*/ final TextButton mEnableExploreButton;

  /**
   * Stores the five arguments in field order as given, without checks or copies, so a null
   * argument leaves its getter returning null.
   */
  public GarminExploreFeatureViewState(
          View viewBackground,
          Label titleLabel,
          Label garminExploreFeatureLabel,
          Label garminExploreDescription,
          TextButton enableExploreButton) {
    this.mViewBackground = viewBackground;
    this.mTitleLabel = titleLabel;
    this.mGarminExploreFeatureLabel = garminExploreFeatureLabel;
    this.mGarminExploreDescription = garminExploreDescription;
    this.mEnableExploreButton = enableExploreButton;
  }

  public View getViewBackground() {
    return this.mViewBackground;
  }

  public Label getTitleLabel() {
    return this.mTitleLabel;
  }

  public Label getGarminExploreFeatureLabel() {
    return this.mGarminExploreFeatureLabel;
  }

  public Label getGarminExploreDescription() {
    return this.mGarminExploreDescription;
  }

  public TextButton getEnableExploreButton() {
    // The only button in the panel; the other fields are a View and Labels.
    return this.mEnableExploreButton;
  }

  @Override
  public String toString() {
    // Prints all five fields in declaration order, and null ones appear as null.
    return "GarminExploreFeatureViewState{"
            + "mViewBackground="
            + mViewBackground
            + ",mTitleLabel="
            + mTitleLabel
            + ",mGarminExploreFeatureLabel="
            + mGarminExploreFeatureLabel
            + ",mGarminExploreDescription="
            + mGarminExploreDescription
            + ",mEnableExploreButton="
            + mEnableExploreButton
            + "}";
  }
}
