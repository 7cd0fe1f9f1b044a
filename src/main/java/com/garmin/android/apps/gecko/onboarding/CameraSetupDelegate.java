/*
 * Relays callbacks from CameraSetupViewModelDelegateIntf to a CameraSetupDelegateListener held
 * through a weak reference. Each forwarding method reads the reference once into a local and drops
 * the event when no listener is set or it has been collected. The delegate therefore never keeps
 * its listener alive, and arguments pass through unchanged.
 */
package com.garmin.android.apps.gecko.onboarding;

import androidx.annotation.NonNull;

import com.garmin.android.apps.app.vm.CameraSetupViewModelDelegateIntf;

import java.lang.ref.WeakReference;

public final class CameraSetupDelegate extends CameraSetupViewModelDelegateIntf {

    /**
     * Starts as an empty reference, so get() returns null and events are dropped until setListener
     * runs.
     */
    private WeakReference listener = new WeakReference(null);

    /**
     * Replaces any previous listener; passing null clears it, which CameraSetupViewModel does in
     * deactivate.
     */
    public void setListener(CameraSetupDelegateListener listener) {
        this.listener = new WeakReference(listener);
    }

    @Override
    public void openAppSettings() {
    }

    @Override
    public void locationServicesDisabled() {
        // Read once into a local, because a second get() after the null check could return null if
        // the listener were collected in between.
        CameraSetupDelegateListener listener = (CameraSetupDelegateListener) this.listener.get();
        if (listener != null) {
            listener.onLocationServicesDisabled();
        }
    }

    @Override
    public void requestWiFiPermission() {
        CameraSetupDelegateListener listener = (CameraSetupDelegateListener) this.listener.get();
        if (listener != null) {
            listener.onWiFiPermissionRequested();
        }
    }

    @Override
    public void openDeviceWiFiSettings(@NonNull String aSSID, @NonNull String aDeviceName) {
        CameraSetupDelegateListener listener = (CameraSetupDelegateListener) this.listener.get();
        if (listener != null) {
            // SSID and device name are forwarded as given, with no checks here.
            listener.onOpenWiFiSettings(aSSID, aDeviceName);
        }
    }

    @Override
    public void liveFeedControllerRequested() {
        CameraSetupDelegateListener listener = (CameraSetupDelegateListener) this.listener.get();
        if (listener != null) {
            listener.onLiveFeedRequested();
        }
    }

    @Override
    public void cameraSetupDismiss() {
        CameraSetupDelegateListener listener = (CameraSetupDelegateListener) this.listener.get();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void cameraSetupPropertiesChanged() {
        CameraSetupDelegateListener listener = (CameraSetupDelegateListener) this.listener.get();
        if (listener != null) {
            listener.onPropertiesChanged();
        }
    }

    /**
     * Implemented by CameraSetupViewModel, which receives every callback this delegate forwards.
     */
    public interface CameraSetupDelegateListener {
        void onLocationServicesDisabled();

        void onWiFiPermissionRequested();

        void onOpenWiFiSettings(@NonNull String aSSID, @NonNull String aDeviceName);

        void onPropertiesChanged();

        void onLiveFeedRequested();

        void onDismiss();
    }
}
