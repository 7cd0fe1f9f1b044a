/*
 * Callback contract whose implementations are handed to PermissionsViewModelIntf.setDelegate.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.apps.app.service.PermissionType;

@Keep
public abstract class PermissionsViewModelDelegateIntf {
    public abstract void permissionsRequestComplete();

    /**
     * Receives the PermissionType to request from the platform.
     */
    public abstract void requestPermission(PermissionType permissionType);
}
