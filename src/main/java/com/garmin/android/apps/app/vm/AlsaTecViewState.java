/*
 * Holds one fixed set of UI element descriptors for a page: a navigation bar, a background, title
 * and subtitle labels, a progress bar, a web view and a continue button. The constructor stores
 * each reference as given, and each getter hands the same reference back, so any change on screen
 * arrives as a new state object. The fields are package-private and final, so other classes in
 * this package can read them directly without the getters.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;
import com.garmin.android.lib.userinterface.WebView;

/**
 * Snapshot of the subscription web flow page.
 */
@Keep
public final class AlsaTecViewState {
  /*package*/ final NavigationBar mAndroidNavBar;
  /*package*/ final View mBackground;
  /*package*/ final Label mTitleLabel;
  /*package*/ final Label mSubtitleLabel;
  /*package*/ final ProgressBar mProgress;
  /*package*/ final WebView mWebView;
  /*package*/ final TextButton mContinueButton;

  public AlsaTecViewState(
          NavigationBar androidNavBar,
          View background,
          Label titleLabel,
          Label subtitleLabel,
          ProgressBar progress,
          WebView webView,
          TextButton continueButton) {
    // Arguments are stored without null checks or copies, so a null argument comes back as null
    // from its getter.
    this.mAndroidNavBar = androidNavBar;
    this.mBackground = background;
    this.mTitleLabel = titleLabel;
    this.mSubtitleLabel = subtitleLabel;
    this.mProgress = progress;
    this.mWebView = webView;
    this.mContinueButton = continueButton;
  }

  public NavigationBar getAndroidNavBar() {
    return this.mAndroidNavBar;
  }

  public View getBackground() {
    return this.mBackground;
  }

  public Label getTitleLabel() {
    return this.mTitleLabel;
  }

  public Label getSubtitleLabel() {
    return this.mSubtitleLabel;
  }

  public ProgressBar getProgress() {
    return this.mProgress;
  }

  public WebView getWebView() {
    return this.mWebView;
  }

  public TextButton getContinueButton() {
    return this.mContinueButton;
  }

  @Override
  public String toString() {
    // There is no equals or hashCode override, so two states compare by identity. String
    // concatenation prints any null field as the text null.
    return "AlsaTecViewState{"
            + "mAndroidNavBar="
            + mAndroidNavBar
            + ",mBackground="
            + mBackground
            + ",mTitleLabel="
            + mTitleLabel
            + ",mSubtitleLabel="
            + mSubtitleLabel
            + ",mProgress="
            + mProgress
            + ",mWebView="
            + mWebView
            + ",mContinueButton="
            + mContinueButton
            + "}";
  }
}
