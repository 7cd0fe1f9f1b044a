/*
 * Callbacks the Java side implements and registers through
 * LegacyBtcPairingViewModelIntf.setDelegate. updateView receives a LegacyBtcPairingViewState; the
 * others cover camera permission, QR scanning and screen transitions.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

@Keep
public abstract class LegacyBtcPairingViewModelDelegateIntf {
    public abstract void updateView(LegacyBtcPairingViewState viewState);
    public abstract void confirmCameraPermission();
    public abstract void requestCameraPermission();
    public abstract void scanQrCode();
    public abstract void transitionToNextView();
    public abstract void transitionToPreviousView();
}
