/*
 * Drives a troubleshooter screen whose logic lives in native code. The abstract class declares
 * client registration, view-state access, lifecycle calls and button handlers, and a private proxy
 * forwards each through JNI with its native handle. Instances come from create, which obtains one
 * from native code. The proxy frees its native object at most once, through the guarded destroy
 * method or at finalization.
 */
package com.garmin.android.apps.app.trouble;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Troubleshooter view model interface.
 */
@Keep
public abstract class TroubleshooterViewModelIntf {

    /**
     * The client may be null by annotation; clearClient is the separate call for detaching it.
     */
    public abstract void setClient(@Nullable TroubleshooterViewModelClientIntf client);

    public abstract void clearClient();

    @NonNull
    public abstract TroubleshooterViewState getViewState();

    public abstract void cleanup();

    public abstract void activate();

    public abstract void deactivate();

    public abstract void closeButtonPressed();

    /**
     * Forwards the pressed button's result code, such as one from
     * TroubleshooterInput.getResultCodes, to native code unchanged.
     */
    public abstract void inputButtonPressed(@NonNull String resultCode);

    @NonNull
    public static TroubleshooterViewModelIntf create() {
        return TroubleshooterViewModelIntf.CppProxy.create();
    }

    @Keep
    private static final class CppProxy extends TroubleshooterViewModelIntf {
        /**
         * Handle to the native view model; every forwarded call passes it first.
         */
        private final long nativeRef;
        /**
         * Flag that keeps nativeDestroy from running twice, whichever of destroy and finalize
         * comes first.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Refuses a zero handle with a RuntimeException, since every method would otherwise pass
         * it on to native code.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            } else {
                this.nativeRef = nativeRef;
            }
        }

        @Override
        public void setClient(@Nullable TroubleshooterViewModelClientIntf client) {
            this.native_setClient(this.nativeRef, client);
        }

        @Override
        public void clearClient() {
            this.native_clearClient(this.nativeRef);
        }

        @Override
        public TroubleshooterViewState getViewState() {
            return this.native_getViewState(this.nativeRef);
        }

        @Override
        public void cleanup() {
            this.native_cleanup(this.nativeRef);
        }

        @Override
        public void activate() {
            this.native_activate(this.nativeRef);
        }

        @Override
        public void deactivate() {
            this.native_deactivate(this.nativeRef);
        }

        @Override
        public void closeButtonPressed() {
            this.native_closeButtonPressed(this.nativeRef);
        }

        @Override
        public void inputButtonPressed(@NonNull String resultCode) {
            this.native_inputButtonPressed(this.nativeRef, resultCode);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_setClient(long nativeRef, TroubleshooterViewModelClientIntf client);

        private native void native_clearClient(long nativeRef);

        private native TroubleshooterViewState native_getViewState(long nativeRef);

        private native void native_cleanup(long nativeRef);

        private native void native_activate(long nativeRef);

        private native void native_deactivate(long nativeRef);

        private native void native_closeButtonPressed(long nativeRef);

        private native void native_inputButtonPressed(long nativeRef, String resultCode);

        @NonNull
        public static native TroubleshooterViewModelIntf create();

        /**
         * Releases the native object when the proxy is collected if no explicit destroy happened
         * first, then runs the superclass finalizer.
         */
        @Override
        protected void finalize() throws Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }

        /**
         * The first caller flips the flag from false to true and destroys; any later call sees
         * true and returns.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }

        }
    }
}
