/*
 * Java side of a native pairing view model. create asks native code for an instance configured by
 * a DeviceSelectionType and a showTitle flag, and every instance method on it is forwarded with
 * the proxy's native handle. The screen feeds events in (QR results, errors, discovery failure,
 * cancel, back, help), reads a LegacyBtcPairingViewState and the scan command, and registers a
 * LegacyBtcPairingViewModelDelegateIntf for callbacks. The native object is released at most once,
 * on explicit destroy or at finalization.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

import com.garmin.android.apps.app.vm.DeviceSelectionType;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LegacyBtcPairingViewModelIntf
 *
 * Interface that creates a LegacyBtcPairingView
 */
@Keep
public abstract class LegacyBtcPairingViewModelIntf {
    /**
     * Static factory: it needs no existing instance and goes straight to the native create.
     */
    public static LegacyBtcPairingViewModelIntf create(DeviceSelectionType deviceSelectionType, boolean showTitle)
    {
        return CppProxy.create(deviceSelectionType, showTitle);
    }

    public abstract LegacyBtcPairingViewState getViewState();

    /**
     * Returns a VMCommandIntf obtained from native code for the scan-QR action.
     */
    public abstract VMCommandIntf getScanQrCodeCommand();

    public abstract void onInvalidQRCodeScanned();

    /**
     * The scanned string is passed to native code unchanged.
     */
    public abstract void onQRCodeScanned(String qrCode);

    public abstract void onErrorDetected();

    public abstract void onDiscoveryFailedToStart();

    public abstract void onCancelClicked();

    /**
     * Returns the native result as is. Unlike the other event methods, it reports a value back to
     * the caller.
     */
    public abstract boolean onBackPressed();

    public abstract void onHelpClicked(boolean helpPageSupported);

    /**
     * Interface for setting the LegacyBtcPairingViewModelDelegateIntf
     */
    public abstract void setDelegate(LegacyBtcPairingViewModelDelegateIntf delegate);

    @Keep
    private static final class CppProxy extends LegacyBtcPairingViewModelIntf
    {
        /**
         * Nonzero native handle passed as the first argument of every native_ call.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting zero here means a proxy never exists without a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // Guarded by getAndSet, so nativeDestroy runs once even if _djinni_private_destroy and
            // finalize both run, or two threads call it together.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable
        {
            // Releases the native object before the superclass finalizer runs. The guard makes
            // this a no-op after an explicit destroy.
            _djinni_private_destroy();
            super.finalize();
        }

        public static native LegacyBtcPairingViewModelIntf create(DeviceSelectionType deviceSelectionType, boolean showTitle);

        @Override
        public LegacyBtcPairingViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native LegacyBtcPairingViewState native_getViewState(long nativeRef);

        @Override
        public VMCommandIntf getScanQrCodeCommand()
        {
            return native_getScanQrCodeCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getScanQrCodeCommand(long nativeRef);

        @Override
        public void onInvalidQRCodeScanned()
        {
            native_onInvalidQRCodeScanned(this.nativeRef);
        }
        private native void native_onInvalidQRCodeScanned(long nativeRef);

        @Override
        public void onQRCodeScanned(String qrCode)
        {
            native_onQRCodeScanned(this.nativeRef, qrCode);
        }
        private native void native_onQRCodeScanned(long nativeRef, String qrCode);

        @Override
        public void onErrorDetected()
        {
            native_onErrorDetected(this.nativeRef);
        }
        private native void native_onErrorDetected(long nativeRef);

        @Override
        public void onDiscoveryFailedToStart()
        {
            native_onDiscoveryFailedToStart(this.nativeRef);
        }
        private native void native_onDiscoveryFailedToStart(long nativeRef);

        @Override
        public void onCancelClicked()
        {
            native_onCancelClicked(this.nativeRef);
        }
        private native void native_onCancelClicked(long nativeRef);

        @Override
        public boolean onBackPressed()
        {
            return native_onBackPressed(this.nativeRef);
        }
        private native boolean native_onBackPressed(long nativeRef);

        @Override
        public void onHelpClicked(boolean helpPageSupported)
        {
            native_onHelpClicked(this.nativeRef, helpPageSupported);
        }
        private native void native_onHelpClicked(long nativeRef, boolean helpPageSupported);

        private native void nativeDestroy(long nativeRef);

        @Override
        public void setDelegate(LegacyBtcPairingViewModelDelegateIntf delegate)
        {
            // Passes the delegate object across to native code together with the handle.
            native_setDelegate(this.nativeRef, delegate);
        }
        private native void native_setDelegate(long nativeRef, LegacyBtcPairingViewModelDelegateIntf delegate);
    }
}
