/*
 * Immutable pair of navigation bar and progress bar styling for a web page screen. Both fields are
 * set once in the constructor and read through getters. Without equals or hashCode, two states
 * compare by identity. toString prints both fields.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;

/**
 * Styling of the plain web view page.
 */
@Keep
public final class WebViewState {
  /*package*/ final NavigationBar mAndroidNavBar;
  /*package*/ final ProgressBar mProgressBar;

  /**
   * Keeps the arguments as given; a null is accepted and later returned by its getter.
   */
  public WebViewState(
          NavigationBar androidNavBar,
          ProgressBar progressBar) {
    this.mAndroidNavBar = androidNavBar;
    this.mProgressBar = progressBar;
  }

  public NavigationBar getAndroidNavBar() {
    return this.mAndroidNavBar;
  }

  public ProgressBar getProgressBar() {
    return this.mProgressBar;
  }

  @Override
  public String toString() {
    return "WebViewState{"
            + "mAndroidNavBar="
            + mAndroidNavBar
            + ",mProgressBar="
            + mProgressBar
            + "}";
  }
}
