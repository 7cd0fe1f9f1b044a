/*
 * Callbacks the Java side implements for sharing Vault media. Two boolean queries decide whether a
 * permission may be requested and whether saving needs one; the other methods request permissions,
 * save or share a file path, and navigate.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.apps.app.service.PermissionType;

@Keep
public abstract class VaultShareDelegateIntf
{
    public abstract boolean canRequestPermission(PermissionType permissionType);

    public abstract void navigateSubscriptionStatus();

    public abstract void navigateWiFiConfiguration(String wifiSsid);

    public abstract void popToOverview();

    public abstract void requestPermission(PermissionType permissionType);

    public abstract void saveMedia(String path);

    public abstract boolean saveMediaRequiresPermission();

    public abstract void shareMedia(String path, String mimeType);

    public abstract void showPermissionSettings();

    public abstract void viewStateChanged();
}
