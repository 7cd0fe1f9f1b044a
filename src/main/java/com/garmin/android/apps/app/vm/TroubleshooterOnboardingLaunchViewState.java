/*
 * Holds one immutable snapshot of the onboarding device-list screen: background, title, separator,
 * close button, device rows and a scrollbar color. The constructor sets six final fields once, and
 * the getters return them unchanged. Rows use the same TroubleshooterDeviceState type as the
 * connection troubleshooter. TroubleshooterOnboardingLaunchViewModelIntf.getViewState returns
 * objects of this type.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

/**
 * Snapshot of the onboarding troubleshooter's device list.
 */
@Keep
public final class TroubleshooterOnboardingLaunchViewState {
  /*package*/ final View mBackgroundView;
  /*package*/ final Label mTitleLabel;
  /*package*/ final View mSeparatorView;
  /*package*/ final IconButton mCloseButton;
  /*package*/ final ArrayList<TroubleshooterDeviceState> mDeviceList;
  /*package*/ final Color mScrollbarColor;

  /**
   * The separator comes before the close button here, the reverse of
   * TroubleshooterLauncherViewState, so callers building this object by position must follow this
   * order. The device list is stored by reference, not copied.
   */
  public TroubleshooterOnboardingLaunchViewState(
          View backgroundView,
          Label titleLabel,
          View separatorView,
          IconButton closeButton,
          ArrayList<TroubleshooterDeviceState> deviceList,
          Color scrollbarColor) {
    this.mBackgroundView = backgroundView;
    this.mTitleLabel = titleLabel;
    this.mSeparatorView = separatorView;
    this.mCloseButton = closeButton;
    this.mDeviceList = deviceList;
    this.mScrollbarColor = scrollbarColor;
  }

  public View getBackgroundView() {
    return this.mBackgroundView;
  }

  public Label getTitleLabel() {
    return this.mTitleLabel;
  }

  public View getSeparatorView() {
    return this.mSeparatorView;
  }

  public IconButton getCloseButton() {
    return this.mCloseButton;
  }

  public ArrayList<TroubleshooterDeviceState> getDeviceList() {
    return this.mDeviceList;
  }

  public Color getScrollbarColor() {
    return this.mScrollbarColor;
  }

  @Override
  public String toString() {
    // Output follows declaration order, so the scrollbar color prints last. For example, an empty
    // list and no color give ...,mDeviceList=[],mScrollbarColor=null}.
    return "TroubleshooterOnboardingLaunchViewState{"
            + "mBackgroundView="
            + mBackgroundView
            + ",mTitleLabel="
            + mTitleLabel
            + ",mSeparatorView="
            + mSeparatorView
            + ",mCloseButton="
            + mCloseButton
            + ",mDeviceList="
            + mDeviceList
            + ",mScrollbarColor="
            + mScrollbarColor
            + "}";
  }
}
