/*
 * Records the camera setup page as eighteen UI element descriptors. These are the navigation bar,
 * top background and connecting icon; the live preview's progress bar, overlay label, overlay
 * image and video view; the page body and the active lens label and background; an info progress
 * bar, two info labels and raised and flat info buttons; a promptly-delete label; and a label and
 * background for ASR locale options. Each field is final and set once, and each getter returns its
 * field unchanged. There is no equals override, so two instances are equal only when they are the
 * same object.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Snapshot of the camera setup page.
 */
@Keep
public final class CameraSetupViewState {
  /*package*/ final NavigationBar mAndroidNavBar;
  /*package*/ final View mPageTopBackground;
  /*package*/ final ImageView mConnectingIcon;
  /*package*/ final ProgressBar mLivePreviewProgress;
  /*package*/ final Label mLivePreviewOverlayLabel;
  /*package*/ final ImageView mLivePreviewOverlayImage;
  /*package*/ final View mLivePreviewVideoView;
  /*package*/ final View mPageBody;
  /*package*/ final Label mActiveLensLabel;
  /*package*/ final View mActiveLensBackgroundBody;
  /*package*/ final ProgressBar mInfoProgress;
  /*package*/ final Label mInfoLabel1;
  /*package*/ final Label mInfoLabel2;
  /*package*/ final TextButton mInfoRaisedButton;
  /*package*/ final TextButton mInfoFlatButton;
  /*package*/ final Label mPromptlyDeleteLabel;
  /*package*/ final Label mAsrLocaleOptionsLabel;
  /*package*/ final View mAsrLocaleOptionsBackground;

  /**
   * All eighteen arguments are positional, with no builder or defaults, so every caller must
   * supply each element and pass null where one is absent.
   */
  public CameraSetupViewState(
          NavigationBar androidNavBar,
          View pageTopBackground,
          ImageView connectingIcon,
          ProgressBar livePreviewProgress,
          Label livePreviewOverlayLabel,
          ImageView livePreviewOverlayImage,
          View livePreviewVideoView,
          View pageBody,
          Label activeLensLabel,
          View activeLensBackgroundBody,
          ProgressBar infoProgress,
          Label infoLabel1,
          Label infoLabel2,
          TextButton infoRaisedButton,
          TextButton infoFlatButton,
          Label promptlyDeleteLabel,
          Label asrLocaleOptionsLabel,
          View asrLocaleOptionsBackground) {
    // Parameters are stored one to one in declaration order. Many share a type, so swapping two
    // Label or View arguments still compiles and silently moves content to the wrong element.
    this.mAndroidNavBar = androidNavBar;
    this.mPageTopBackground = pageTopBackground;
    this.mConnectingIcon = connectingIcon;
    // mLivePreviewProgress and mInfoProgress are both ProgressBar, so the two are told apart only
    // by position.
    this.mLivePreviewProgress = livePreviewProgress;
    this.mLivePreviewOverlayLabel = livePreviewOverlayLabel;
    this.mLivePreviewOverlayImage = livePreviewOverlayImage;
    this.mLivePreviewVideoView = livePreviewVideoView;
    this.mPageBody = pageBody;
    this.mActiveLensLabel = activeLensLabel;
    this.mActiveLensBackgroundBody = activeLensBackgroundBody;
    this.mInfoProgress = infoProgress;
    // mInfoLabel1 and mInfoLabel2 are told apart only by position; the first Label after the info
    // progress bar becomes mInfoLabel1.
    this.mInfoLabel1 = infoLabel1;
    this.mInfoLabel2 = infoLabel2;
    // The raised and flat info buttons share names with the two info button commands on
    // CameraSetupViewModelIntf.
    this.mInfoRaisedButton = infoRaisedButton;
    this.mInfoFlatButton = infoFlatButton;
    this.mPromptlyDeleteLabel = promptlyDeleteLabel;
    this.mAsrLocaleOptionsLabel = asrLocaleOptionsLabel;
    this.mAsrLocaleOptionsBackground = asrLocaleOptionsBackground;
  }

  /**
   * Getters hand out the stored references, so the returned elements are the same objects that
   * were given to the constructor.
   */
  public NavigationBar getAndroidNavBar() {
    return this.mAndroidNavBar;
  }

  public View getPageTopBackground() {
    return this.mPageTopBackground;
  }

  public ImageView getConnectingIcon() {
    return this.mConnectingIcon;
  }

  public ProgressBar getLivePreviewProgress() {
    return this.mLivePreviewProgress;
  }

  public Label getLivePreviewOverlayLabel() {
    return this.mLivePreviewOverlayLabel;
  }

  public ImageView getLivePreviewOverlayImage() {
    return this.mLivePreviewOverlayImage;
  }

  /**
   * The video view is a plain View descriptor. The live preview controller is supplied separately,
   * through CameraSetupViewModelIntf.setLivePreviewController.
   */
  public View getLivePreviewVideoView() {
    return this.mLivePreviewVideoView;
  }

  public View getPageBody() {
    return this.mPageBody;
  }

  public Label getActiveLensLabel() {
    return this.mActiveLensLabel;
  }

  public View getActiveLensBackgroundBody() {
    return this.mActiveLensBackgroundBody;
  }

  public ProgressBar getInfoProgress() {
    return this.mInfoProgress;
  }

  public Label getInfoLabel1() {
    return this.mInfoLabel1;
  }

  public Label getInfoLabel2() {
    return this.mInfoLabel2;
  }

  public TextButton getInfoRaisedButton() {
    return this.mInfoRaisedButton;
  }

  public TextButton getInfoFlatButton() {
    return this.mInfoFlatButton;
  }

  public Label getPromptlyDeleteLabel() {
    return this.mPromptlyDeleteLabel;
  }

  public Label getAsrLocaleOptionsLabel() {
    return this.mAsrLocaleOptionsLabel;
  }

  public View getAsrLocaleOptionsBackground() {
    return this.mAsrLocaleOptionsBackground;
  }

  @Override
  public String toString() {
    // Fields print in declaration order under their field names. Any null element prints as null,
    // and the string grows with each element's own toString.
    return "CameraSetupViewState{"
            + "mAndroidNavBar="
            + mAndroidNavBar
            + ",mPageTopBackground="
            + mPageTopBackground
            + ",mConnectingIcon="
            + mConnectingIcon
            + ",mLivePreviewProgress="
            + mLivePreviewProgress
            + ",mLivePreviewOverlayLabel="
            + mLivePreviewOverlayLabel
            + ",mLivePreviewOverlayImage="
            + mLivePreviewOverlayImage
            + ",mLivePreviewVideoView="
            + mLivePreviewVideoView
            + ",mPageBody="
            + mPageBody
            + ",mActiveLensLabel="
            + mActiveLensLabel
            + ",mActiveLensBackgroundBody="
            + mActiveLensBackgroundBody
            + ",mInfoProgress="
            + mInfoProgress
            + ",mInfoLabel1="
            + mInfoLabel1
            + ",mInfoLabel2="
            + mInfoLabel2
            + ",mInfoRaisedButton="
            + mInfoRaisedButton
            + ",mInfoFlatButton="
            + mInfoFlatButton
            + ",mPromptlyDeleteLabel="
            + mPromptlyDeleteLabel
            + ",mAsrLocaleOptionsLabel="
            + mAsrLocaleOptionsLabel
            + ",mAsrLocaleOptionsBackground="
            + mAsrLocaleOptionsBackground
            + "}";
  }
}
