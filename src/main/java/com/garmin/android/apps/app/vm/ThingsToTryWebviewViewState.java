/*
 * Holds one immutable bundle of widget descriptions plus a URL for a screen that shows a web page.
 * The constructor sets six final fields once, each getter returns its field unchanged, and
 * toString prints them all. Nothing here validates or copies its input, so any field may be null
 * and then prints as "null".
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Snapshot of the things-to-try web page.
 */
@Keep
public final class ThingsToTryWebviewViewState {
  /*package*/ final View mBackground;
  /*package*/ final View mNavBar;
  /*package*/ final IconButton mAndroidBackButton;
  /*package*/ final Label mAndroidTitle;
  /*package*/ final TextButton mActionButton;
  /*package*/ final String mWebviewUrl;

  public ThingsToTryWebviewViewState(
          View background,
          View navBar,
          IconButton androidBackButton,
          Label androidTitle,
          TextButton actionButton,
          String webviewUrl) {
    this.mBackground = background;
    this.mNavBar = navBar;
    this.mAndroidBackButton = androidBackButton;
    this.mAndroidTitle = androidTitle;
    this.mActionButton = actionButton;
    this.mWebviewUrl = webviewUrl;
  }

  public View getBackground() {
    return this.mBackground;
  }

  public View getNavBar() {
    return this.mNavBar;
  }

  public IconButton getAndroidBackButton() {
    return this.mAndroidBackButton;
  }

  public Label getAndroidTitle() {
    return this.mAndroidTitle;
  }

  public TextButton getActionButton() {
    return this.mActionButton;
  }

  public String getWebviewUrl() {
    return this.mWebviewUrl;
  }

  @Override
  public String toString() {
    // Concatenation turns each field into text through its own toString, or "null" when it is
    // absent. Fields print in declaration order, for example
    // ThingsToTryWebviewViewState{mBackground=...,mWebviewUrl=null}.
    return "ThingsToTryWebviewViewState{"
            + "mBackground="
            + mBackground
            + ",mNavBar="
            + mNavBar
            + ",mAndroidBackButton="
            + mAndroidBackButton
            + ",mAndroidTitle="
            + mAndroidTitle
            + ",mActionButton="
            + mActionButton
            + ",mWebviewUrl="
            + mWebviewUrl
            + "}";
  }
}
