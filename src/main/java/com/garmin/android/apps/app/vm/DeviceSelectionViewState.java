/*
 * Immutable snapshot of the device selection screen: page chrome, a top display choice, and the
 * list of rows, each a DeviceSelectionInfo. The list is a mutable ArrayList stored by reference.
 * The final field fixes which list is held, but not its contents. getDeviceList returns that same
 * list, so a caller that adds or removes rows changes what every holder of the snapshot sees.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

/**
 * Snapshot of the device selection screen.
 */
@Keep
public final class DeviceSelectionViewState {
  /*package*/ final NavigationBar mAndroidNavBar;
  /*package*/ final View mBackground;
  /*package*/ final ImageView mBackgroundImage;
  /*package*/ final DeviceSelectionTopDisplayOption mTopDisplayOption;
  /*package*/ final View mSelectionListBackground;
  /*package*/ final Label mDeviceListTitleLabel;
  /*package*/ final ArrayList<DeviceSelectionInfo> mDeviceList;
  /*package*/ final Color mAndroidScrollbarColor;

  /**
   * The ArrayList is stored without copying, so later changes by its creator show through this
   * snapshot. Nothing rejects null for any argument.
   */
  public DeviceSelectionViewState(
          NavigationBar androidNavBar,
          View background,
          ImageView backgroundImage,
          DeviceSelectionTopDisplayOption topDisplayOption,
          View selectionListBackground,
          Label deviceListTitleLabel,
          ArrayList<DeviceSelectionInfo> deviceList,
          Color androidScrollbarColor) {
    this.mAndroidNavBar = androidNavBar;
    this.mBackground = background;
    this.mBackgroundImage = backgroundImage;
    this.mTopDisplayOption = topDisplayOption;
    this.mSelectionListBackground = selectionListBackground;
    this.mDeviceListTitleLabel = deviceListTitleLabel;
    this.mDeviceList = deviceList;
    this.mAndroidScrollbarColor = androidScrollbarColor;
  }

  public NavigationBar getAndroidNavBar() {
    return this.mAndroidNavBar;
  }

  public View getBackground() {
    return this.mBackground;
  }

  public ImageView getBackgroundImage() {
    return this.mBackgroundImage;
  }

  /**
   * Holds DEVICESELECTIONONLY or QRCODESCANNER, or null if the constructor was given null.
   */
  public DeviceSelectionTopDisplayOption getTopDisplayOption() {
    return this.mTopDisplayOption;
  }

  public View getSelectionListBackground() {
    return this.mSelectionListBackground;
  }

  public Label getDeviceListTitleLabel() {
    return this.mDeviceListTitleLabel;
  }

  /**
   * Nothing here rejects an empty or null list, so code that iterates it should handle both.
   */
  public ArrayList<DeviceSelectionInfo> getDeviceList() {
    return this.mDeviceList;
  }

  public Color getAndroidScrollbarColor() {
    return this.mAndroidScrollbarColor;
  }

  @Override
  public String toString() {
    // mDeviceList prints through ArrayList.toString, which wraps each DeviceSelectionInfo string
    // in brackets separated by commas. An empty list prints as [].
    return "DeviceSelectionViewState{"
            + "mAndroidNavBar="
            + mAndroidNavBar
            + ",mBackground="
            + mBackground
            + ",mBackgroundImage="
            + mBackgroundImage
            + ",mTopDisplayOption="
            + mTopDisplayOption
            + ",mSelectionListBackground="
            + mSelectionListBackground
            + ",mDeviceListTitleLabel="
            + mDeviceListTitleLabel
            + ",mDeviceList="
            + mDeviceList
            + ",mAndroidScrollbarColor="
            + mAndroidScrollbarColor
            + "}";
  }
}
