/*
 * Immutable snapshot of the QR scanner screen. It holds a background, permission title and
 * description labels, a scan button, a QR icon overlay, a scan title, a camera-feed flag,
 * viewfinder overlay and guide views, and the corner-guide Color.
 * DeviceQrCodeScannerViewModelIntf.getViewState returns it. The fields are final, set once by the
 * constructor and read through getters. No equals or hashCode are defined, so two snapshots
 * compare by identity.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class DeviceQrCodeScannerViewState {
    @NonNull
    final View mBackground;
    @NonNull
    final Label mPermissionsTitleLabel;
    @NonNull
    final Label mPermissionsDescriptionLabel;
    @NonNull
    final IconTextButton mScanQrCodeButton;
    @NonNull
    final ImageView mQrCodeIconOverlay;
    @NonNull
    final Label mScanTitleLabel;
    /**
     * The only primitive field, so the only one that can't be null. Its getter is named
     * getDisplayCameraFeed rather than isDisplayCameraFeed.
     */
    final boolean mDisplayCameraFeed;
    @NonNull
    final View mViewfinderOverlay;
    @NonNull
    final View mViewfinderGuideView;
    /**
     * The only field held as a Color rather than a widget object.
     */
    @NonNull
    final Color mViewfinderCornerGuidesColor;

    /**
     * Ten positional parameters, several sharing a type: View three times and Label three times.
     * Swapping two same-typed arguments, say the two permission labels, compiles but puts widgets
     * in the wrong places. Nothing is checked at runtime.
     */
    public DeviceQrCodeScannerViewState(@NonNull View background, @NonNull Label permissionsTitleLabel, @NonNull Label permissionsDescriptionLabel, @NonNull IconTextButton scanQrCodeButton, @NonNull ImageView qrCodeIconOverlay, @NonNull Label scanTitleLabel, boolean displayCameraFeed, @NonNull View viewfinderOverlay, @NonNull View viewfinderGuideView, @NonNull Color viewfinderCornerGuidesColor) {
        this.mBackground = background;
        this.mPermissionsTitleLabel = permissionsTitleLabel;
        this.mPermissionsDescriptionLabel = permissionsDescriptionLabel;
        this.mScanQrCodeButton = scanQrCodeButton;
        this.mQrCodeIconOverlay = qrCodeIconOverlay;
        this.mScanTitleLabel = scanTitleLabel;
        this.mDisplayCameraFeed = displayCameraFeed;
        this.mViewfinderOverlay = viewfinderOverlay;
        this.mViewfinderGuideView = viewfinderGuideView;
        this.mViewfinderCornerGuidesColor = viewfinderCornerGuidesColor;
    }

    @NonNull
    public View getBackground() {
        return this.mBackground;
    }

    public boolean getDisplayCameraFeed() {
        return this.mDisplayCameraFeed;
    }

    @NonNull
    public Label getPermissionsDescriptionLabel() {
        return this.mPermissionsDescriptionLabel;
    }

    @NonNull
    public Label getPermissionsTitleLabel() {
        return this.mPermissionsTitleLabel;
    }

    @NonNull
    public ImageView getQrCodeIconOverlay() {
        return this.mQrCodeIconOverlay;
    }

    @NonNull
    public IconTextButton getScanQrCodeButton() {
        return this.mScanQrCodeButton;
    }

    @NonNull
    public Label getScanTitleLabel() {
        return this.mScanTitleLabel;
    }

    @NonNull
    public Color getViewfinderCornerGuidesColor() {
        return this.mViewfinderCornerGuidesColor;
    }

    @NonNull
    public View getViewfinderGuideView() {
        return this.mViewfinderGuideView;
    }

    @NonNull
    public View getViewfinderOverlay() {
        return this.mViewfinderOverlay;
    }

    public String toString() {
        // Prints all ten fields in declaration order through their own toString; nulls print as
        // null.
        return "DeviceQrCodeScannerViewState{mBackground=" + this.mBackground + ",mPermissionsTitleLabel=" + this.mPermissionsTitleLabel + ",mPermissionsDescriptionLabel=" + this.mPermissionsDescriptionLabel + ",mScanQrCodeButton=" + this.mScanQrCodeButton + ",mQrCodeIconOverlay=" + this.mQrCodeIconOverlay + ",mScanTitleLabel=" + this.mScanTitleLabel + ",mDisplayCameraFeed=" + this.mDisplayCameraFeed + ",mViewfinderOverlay=" + this.mViewfinderOverlay + ",mViewfinderGuideView=" + this.mViewfinderGuideView + ",mViewfinderCornerGuidesColor=" + this.mViewfinderCornerGuidesColor + "}";
    }
}
