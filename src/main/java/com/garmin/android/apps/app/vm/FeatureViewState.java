/*
 * Immutable page of the what's new pager: a header image name, header and title labels, a
 * description and a link button, all set once in the constructor.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;

/**
 * One page of the what's new pager.
 */
@Keep
public final class FeatureViewState {
  /** Name of the header image. */
  /*package*/ final String mHeaderImage;
  /*package*/ final Label mHeaderLabel;
  /*package*/ final Label mMainTitle;
  /*package*/ final Label mDescriptionLabel;
  /*package*/ final TextButton mLinkButton;

  /**
   * Stores each argument as given; the image is a plain String name rather than an ImageView, so
   * turning it into a picture is left to whoever reads it.
   */
  public FeatureViewState(
          String headerImage,
          Label headerLabel,
          Label mainTitle,
          Label descriptionLabel,
          TextButton linkButton) {
    this.mHeaderImage = headerImage;
    this.mHeaderLabel = headerLabel;
    this.mMainTitle = mainTitle;
    this.mDescriptionLabel = descriptionLabel;
    this.mLinkButton = linkButton;
  }

  /** Name of the header image. */
  public String getHeaderImage() {
    return this.mHeaderImage;
  }

  public Label getHeaderLabel() {
    return this.mHeaderLabel;
  }

  public Label getMainTitle() {
    return this.mMainTitle;
  }

  public Label getDescriptionLabel() {
    return this.mDescriptionLabel;
  }

  public TextButton getLinkButton() {
    return this.mLinkButton;
  }

  @Override
  public String toString() {
    // Prints the image name and then each element in field order; null fields appear as null.
    return "FeatureViewState{"
            + "mHeaderImage="
            + mHeaderImage
            + ",mHeaderLabel="
            + mHeaderLabel
            + ",mMainTitle="
            + mMainTitle
            + ",mDescriptionLabel="
            + mDescriptionLabel
            + ",mLinkButton="
            + mLinkButton
            + "}";
  }
}
