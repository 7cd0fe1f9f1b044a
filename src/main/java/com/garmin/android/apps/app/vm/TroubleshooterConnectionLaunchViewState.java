/*
 * Holds one immutable snapshot for the connection troubleshooter screen: the background, title,
 * close button and the device rows, each row a TroubleshooterDeviceState. The constructor sets the
 * four final fields once and the getters return them unchanged.
 * TroubleshooterConnectionLaunchViewModelIntf.getViewState returns objects of this type.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

/**
 * Snapshot of the connection troubleshooter's device list.
 */
@Keep
public final class TroubleshooterConnectionLaunchViewState {
  /*package*/ final View mBackgroundView;
  /*package*/ final Label mTitleLabel;
  /*package*/ final IconButton mCloseButton;
  /*package*/ final ArrayList<TroubleshooterDeviceState> mDeviceList;

  /**
   * The device list reference is stored as given, not copied, so changes made to that list after
   * construction show through getDeviceList. An empty list means no rows, and null is not
   * rejected.
   */
  public TroubleshooterConnectionLaunchViewState(
          View backgroundView,
          Label titleLabel,
          IconButton closeButton,
          ArrayList<TroubleshooterDeviceState> deviceList) {
    this.mBackgroundView = backgroundView;
    this.mTitleLabel = titleLabel;
    this.mCloseButton = closeButton;
    this.mDeviceList = deviceList;
  }

  public View getBackgroundView() {
    return this.mBackgroundView;
  }

  public Label getTitleLabel() {
    return this.mTitleLabel;
  }

  public IconButton getCloseButton() {
    return this.mCloseButton;
  }

  public ArrayList<TroubleshooterDeviceState> getDeviceList() {
    return this.mDeviceList;
  }

  @Override
  public String toString() {
    // mDeviceList prints through ArrayList.toString, so rows appear in list order as
    // [TroubleshooterDeviceState{...}, ...].
    return "TroubleshooterConnectionLaunchViewState{"
            + "mBackgroundView="
            + mBackgroundView
            + ",mTitleLabel="
            + mTitleLabel
            + ",mCloseButton="
            + mCloseButton
            + ",mDeviceList="
            + mDeviceList
            + "}";
  }
}
