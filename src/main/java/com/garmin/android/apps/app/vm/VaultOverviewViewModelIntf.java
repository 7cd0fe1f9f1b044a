/*
 * Declares the overview screen's view model as an abstract API. A private proxy backs it and
 * forwards each call, with a long handle, to a native object. A caller gets the instance from
 * getSingleton, reads the view state, fetches the back command, and sets or clears a delegate
 * object; native code handles both delegate operations. The native object is released at most
 * once, on destroy or at finalization, following the same pattern as the gallery proxy.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class VaultOverviewViewModelIntf {

    /** exposes the current view state */
    public abstract VaultOverviewViewState getViewState();
    /** A back command */
    public abstract VMCommandIntf backCommand();
    /** Activates the view */
    public abstract void activate();
    /** Deactivates the view */
    public abstract void deactivate();
    /** Cleanup for view tear down */
    public abstract void cleanUp();
    /** Sets a delegate to send updates on certain events in the view model */
    public abstract void setDelegate(VaultOverviewDelegateIntf state);
    /** clears the delegate */
    public abstract void clearDelegate();
    /** Returns the single sign on credential identifier */
    public abstract String ssoCredentialId();
    /** sets the preferred file identifier */
    public abstract void setPreferredFileId(String fileId);
    /** singleton getter */
    public static VaultOverviewViewModelIntf getSingleton() {
        // Native code chooses the returned instance; Java keeps no cached copy.
        return VaultOverviewViewModelIntf.CppProxy.getSingleton();
    }


    @Keep
    private static final class CppProxy extends VaultOverviewViewModelIntf {
        private final long nativeRef;
        /**
         * Set atomically on the first destroy so the native release never repeats, including when
         * finalize runs after an explicit destroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is refused before assignment, so every constructed proxy carries a
            // non-zero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native VaultOverviewViewModelIntf getSingleton();

        @Override
        public VaultOverviewViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }
        private native VaultOverviewViewState native_getViewState(long _nativeRef);

        @Override
        public VMCommandIntf backCommand() {
            return native_backCommand(this.nativeRef);
        }
        private native VMCommandIntf native_backCommand(long _nativeRef);

        @Override
        public void setDelegate(VaultOverviewDelegateIntf state) {
            // Passes the delegate object and the handle to native code; the proxy itself keeps no
            // reference to the delegate.
            native_setDelegate(this.nativeRef, state);
        }
        private native void native_setDelegate(long _nativeRef, VaultOverviewDelegateIntf state);

        @Override
        public void clearDelegate() {
            native_clearDelegate(this.nativeRef);
        }
        private native void native_clearDelegate(long _nativeRef);

        @Override
        public String ssoCredentialId() {
            // Returns the string produced by native code, with no caching or validation in Java.
            return native_ssoCredentialId(this.nativeRef);
        }
        private native String native_ssoCredentialId(long _nativeRef);

        @Override
        public void setPreferredFileId(String fileId) {
            // Forwards the identifier unchanged; nothing on the Java side checks it for null.
            native_setPreferredFileId(this.nativeRef, fileId);
        }
        private native void native_setPreferredFileId(long _nativeRef, String fileId);

        @Override
        public void activate() {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        @Override
        public void deactivate() {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        @Override
        public void cleanUp() {
            // cleanUp does not touch the destroyed flag, so the native object is still released
            // later by destroy or finalize.
            native_cleanUp(this.nativeRef);
        }
        private native void native_cleanUp(long _nativeRef);
    }
}
