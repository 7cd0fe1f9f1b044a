/*
 * Describes the redirect page at one moment: a page background, a header image, title and
 * description labels, a text button that opens the app and an icon button that goes back. Every
 * field is final and assigned once, so the object never changes after construction, though the
 * element objects it points to are not copied.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Snapshot of the page that sends the user to another app.
 */
@Keep
public final class AppRedirectionViewState {
  /*package*/ final View mPageBackground;
  /*package*/ final ImageView mHeaderImage;
  /*package*/ final Label mTitleLabel;
  /*package*/ final Label mDescriptionLabel;
  /*package*/ final TextButton mOpenAppButton;
  /*package*/ final IconButton mBackButton;

  public AppRedirectionViewState(
          View pageBackground,
          ImageView headerImage,
          Label titleLabel,
          Label descriptionLabel,
          TextButton openAppButton,
          IconButton backButton) {
    // Each argument is stored unchanged; null is accepted and later returned by the matching
    // getter.
    this.mPageBackground = pageBackground;
    this.mHeaderImage = headerImage;
    this.mTitleLabel = titleLabel;
    this.mDescriptionLabel = descriptionLabel;
    this.mOpenAppButton = openAppButton;
    this.mBackButton = backButton;
  }

  public View getPageBackground() {
    return this.mPageBackground;
  }

  public ImageView getHeaderImage() {
    return this.mHeaderImage;
  }

  public Label getTitleLabel() {
    return this.mTitleLabel;
  }

  public Label getDescriptionLabel() {
    return this.mDescriptionLabel;
  }

  public TextButton getOpenAppButton() {
    return this.mOpenAppButton;
  }

  public IconButton getBackButton() {
    return this.mBackButton;
  }

  @Override
  public String toString() {
    // Fields are listed in constructor order, and string concatenation prints a null element as
    // null. There is no equals override, so comparison is by identity.
    return "AppRedirectionViewState{"
            + "mPageBackground="
            + mPageBackground
            + ",mHeaderImage="
            + mHeaderImage
            + ",mTitleLabel="
            + mTitleLabel
            + ",mDescriptionLabel="
            + mDescriptionLabel
            + ",mOpenAppButton="
            + mOpenAppButton
            + ",mBackButton="
            + mBackButton
            + "}";
  }
}
