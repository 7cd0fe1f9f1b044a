/*
 * Pairs a text button with the device selection type it stands for, set once in the constructor.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.TextButton;

@Keep
public final class ModelSelectionInfo {
    final TextButton mButton;
    final DeviceSelectionType mDeviceType;

    public ModelSelectionInfo(
            TextButton button,
            DeviceSelectionType deviceType) {
        this.mButton = button;
        this.mDeviceType = deviceType;
    }

    public TextButton getButton() {
        return this.mButton;
    }

    public DeviceSelectionType getDeviceType() {
        return this.mDeviceType;
    }

    /**
     * Neither equals nor hashCode is overridden, so instances compare by identity. toString prints
     * both fields, as in ModelSelectionInfo{mButton=...,mDeviceType=...}.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("ModelSelectionInfo{");
        sb.append("mButton=");
        sb.append(this.mButton);
        sb.append(",");
        sb.append("mDeviceType=");
        sb.append(this.mDeviceType);
        sb.append("}");
        return sb.toString();
    }
}
