/*
 * Exposes a system-alert-permission card view model from native code. The abstract class declares
 * the operations, and getSingleton returns a CppProxy that forwards each one to a native method
 * with its stored handle. Callers read the card's view state and its close and set-up commands,
 * register a delegate, and drive activate, deactivate and cleanup. Any of the getters may return
 * null, and no call order is enforced on the Java side.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class SystemAlertPermissionCardViewModelIntf {

    public abstract void activate();

    public abstract void cleanup();

    public abstract void clearDelegate();

    public abstract void deactivate();

    /**
     * Both command getters may return null, so check the result before running a command.
     */
    @Nullable
    public abstract VMCommandIntf getSystemAlertPermissionCloseCommand();

    @Nullable
    public abstract VMCommandIntf getSystemAlertPermissionSetUpCommand();

    @Nullable
    public abstract SystemAlertPermissionCardViewState getViewState();

    /**
     * The annotation allows null, and a null delegate is forwarded to native code as is.
     */
    public abstract void setDelegate(@Nullable SystemAlertPermissionCardViewModelDelegateIntf delegate);

    /**
     * Forwards to the native CppProxy.getSingleton.
     */
    public static SystemAlertPermissionCardViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends SystemAlertPermissionCardViewModelIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle raises a RuntimeException, so a constructed proxy always holds a
            // non-zero one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public static native SystemAlertPermissionCardViewModelIntf getSingleton();

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // The atomic getAndSet lets only the first caller, on any thread, call nativeDestroy;
            // repeat calls and the finalize call find true and return.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Releases the native object on collection unless it was already released, then chains to
         * the superclass finalizer.
         */
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        private native void native_activate(long _nativeRef);

        @Override
        public void activate() {
            native_activate(this.nativeRef);
        }

        private native void native_cleanup(long _nativeRef);

        @Override
        public void cleanup() {
            native_cleanup(this.nativeRef);
        }

        private native void native_clearDelegate(long _nativeRef);

        @Override
        public void clearDelegate() {
            native_clearDelegate(this.nativeRef);
        }

        private native void native_deactivate(long _nativeRef);

        @Override
        public void deactivate() {
            native_deactivate(this.nativeRef);
        }

        private native VMCommandIntf native_getSystemAlertPermissionCloseCommand(long _nativeRef);

        @Override
        public VMCommandIntf getSystemAlertPermissionCloseCommand() {
            return native_getSystemAlertPermissionCloseCommand(this.nativeRef);
        }

        private native VMCommandIntf native_getSystemAlertPermissionSetUpCommand(long _nativeRef);

        @Override
        public VMCommandIntf getSystemAlertPermissionSetUpCommand() {
            return native_getSystemAlertPermissionSetUpCommand(this.nativeRef);
        }

        private native SystemAlertPermissionCardViewState native_getViewState(long _nativeRef);

        @Override
        public SystemAlertPermissionCardViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }

        private native void native_setDelegate(long _nativeRef, SystemAlertPermissionCardViewModelDelegateIntf delegate);

        @Override
        public void setDelegate(@Nullable SystemAlertPermissionCardViewModelDelegateIntf delegate) {
            native_setDelegate(this.nativeRef, delegate);
        }
    }
}
