/*
 * Immutable data for one row of the device selection list: the button parts that draw it plus the
 * DeviceSelectionType it represents. The selection command takes a DeviceSelectionType ordinal,
 * and mDeviceType is this row's value for it. For example, a row holding NODEVICEYET corresponds
 * to 10. Nothing here links mButton to that command, so the caller does that wiring.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.ButtonCoordinator;
import com.garmin.android.lib.userinterface.ButtonImageComponent;
import com.garmin.android.lib.userinterface.ButtonTextComponent;
import com.garmin.android.lib.userinterface.ButtonViewComponent;

/**
 * One row of the device selection list.
 */
@Keep
public final class DeviceSelectionInfo {
  /*package*/ final ButtonCoordinator mCoordinator;
  /*package*/ final ButtonViewComponent mBackground;
  /*package*/ final ButtonImageComponent mThumbnailImage;
  /*package*/ final ButtonTextComponent mNameLabel;
  /*package*/ final TextButton mButton;
  /*package*/ final DeviceSelectionType mDeviceType;

  /**
   * Stores the arguments as given, with no null checks or copies. The coordinator and the three
   * button component parts are separate objects from mButton, and this class does not tie them
   * together.
   */
  public DeviceSelectionInfo(
          ButtonCoordinator coordinator,
          ButtonViewComponent background,
          ButtonImageComponent thumbnailImage,
          ButtonTextComponent nameLabel,
          TextButton button,
          DeviceSelectionType deviceType) {
    this.mCoordinator = coordinator;
    this.mBackground = background;
    this.mThumbnailImage = thumbnailImage;
    this.mNameLabel = nameLabel;
    this.mButton = button;
    this.mDeviceType = deviceType;
  }

  public ButtonCoordinator getCoordinator() {
    return this.mCoordinator;
  }

  public ButtonViewComponent getBackground() {
    return this.mBackground;
  }

  public ButtonImageComponent getThumbnailImage() {
    return this.mThumbnailImage;
  }

  public ButtonTextComponent getNameLabel() {
    return this.mNameLabel;
  }

  public TextButton getButton() {
    return this.mButton;
  }

  /**
   * Call ordinal() on this value to get the integer the selection command expects.
   */
  public DeviceSelectionType getDeviceType() {
    return this.mDeviceType;
  }

  @Override
  public String toString() {
    // mDeviceType prints as its enum name, as in "mDeviceType=NODEVICEYET}", while the other
    // fields use their own toString.
    return "DeviceSelectionInfo{"
            + "mCoordinator="
            + mCoordinator
            + ",mBackground="
            + mBackground
            + ",mThumbnailImage="
            + mThumbnailImage
            + ",mNameLabel="
            + mNameLabel
            + ",mButton="
            + mButton
            + ",mDeviceType="
            + mDeviceType
            + "}";
  }
}
