/*
 * Defines the Java contract for a vault share screen's view model, and its only implementation,
 * CppProxy, forwards every call into native code over JNI. Callers get the instance from
 * getSingleton, which asks native code for it. On the Java side the proxy keeps only a native
 * handle and a destroyed flag. The UI reads command objects and view state from native code, and
 * pushes delegate, player state and activate/deactivate events back down. The proxy checks none of
 * these calls for order, so any required sequence is enforced by the native side.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Delegate interface that allows VaultShareViewModel to interface to the native layer.
 */
@Keep
public abstract class VaultShareViewModelIntf {

    /**
     * Each command getter asks native code again on every call; the Java side caches nothing, so
     * repeated calls cross JNI each time.
     */
    public abstract VMCommandIntf getSetupWiFiButtonCommand();
    public abstract VMCommandIntf getDownloadCommand();
    public abstract VMCommandIntf getOnSaveSuccessCommand();
    public abstract VMCommandIntf getOnSaveFailedCommand();
    public abstract VMCommandIntf getOnSaveFailedInsufficientSpaceCommand();
    public abstract VMCommandIntf getDoneButtonCommand();
    public abstract VMCommandIntf getExtendSubscriptionButtonCommand();
    public abstract VMCommandIntf getShareLinkCommand();
    public abstract VMCommandIntf getDisableLinkCommand();
    public abstract VMCommandIntf getRemoveCommand();

    public abstract void onShareComplete();

    /**
     * The returned VaultShareViewState has only final fields, so it is a snapshot: to see a
     * change, call this again.
     */
    public abstract VaultShareViewState getViewState();
    public abstract String getHlsUrl();

    /**
     * Sets the player state of the view model.
     *
     * @param state Player State to be set.
     */
    public abstract void setPlayerState(@NonNull VaultPlayerState state);

    /**
     * Sets the delegate of the view model.
     *
     * @param delegate Delegate to be set.
     */
    public abstract void setDelegate(@NonNull VaultShareDelegateIntf delegate);
    public abstract void clearDelegate();
    /**
     * Spelled cleanUp here but cleanup in the subscription status view model, so overriding or
     * calling by name must match each class.
     */
    public abstract void cleanUp();

    public abstract void activate();
    /**
     * The isFinishing flag goes to native code unchanged; its meaning is decided there.
     */
    public abstract void deactivate(boolean isFinishing);

    /**
     * Return the singleton instance of VaultShareViewModelIntf.
     */
    public static VaultShareViewModelIntf getSingleton() {
        // The Java side keeps no reference to the result, so each call reaches the native static
        // method on CppProxy.
        return CppProxy.getSingleton();
    }

    /**
     * Native implementation of VaultShareViewModelIntf.
     */
    @Keep
    private static final class CppProxy extends VaultShareViewModelIntf {

        /**
         * Opaque native handle, set once in the constructor and passed as the first argument to
         * every native method.
         */
        private final long nativeRef;

        /**
         * Guards nativeDestroy so it runs at most once, whether release comes from an explicit
         * call, from finalize, or from several threads at once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        public void _djinni_private_destroy() {
            // getAndSet returns the old value atomically: the first caller sees false and
            // destroys, and every later caller sees true and does nothing.
            if (!this.destroyed.getAndSet(true)) {
                this.nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Fallback release when the garbage collector reclaims the proxy; it shares the once-only
         * guard with an explicit destroy.
         */
        @Override
        protected void finalize() throws Throwable {
            this._djinni_private_destroy();
            super.finalize();
        }

        private CppProxy(long nativeRef) {
            // No Java code in this class calls the private constructor. Rejecting zero means any
            // proxy that is built holds a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public native static VaultShareViewModelIntf getSingleton();

        @Override
        public VMCommandIntf getSetupWiFiButtonCommand() {
            return native_getSetupWiFiButtonCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getSetupWiFiButtonCommand(long nativeRef);

        @Override
        public VMCommandIntf getDownloadCommand() {
            return native_getDownloadCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getDownloadCommand(long nativeRef);

        @Override
        public VMCommandIntf getOnSaveSuccessCommand() {
            return native_getOnSaveSuccessCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getOnSaveSuccessCommand(long nativeRef);

        @Override
        public VMCommandIntf getOnSaveFailedCommand() {
            return native_getOnSaveFailedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getOnSaveFailedCommand(long nativeRef);

        @Override
        public VMCommandIntf getOnSaveFailedInsufficientSpaceCommand() {
            return native_getOnSaveFailedInsufficientSpaceCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getOnSaveFailedInsufficientSpaceCommand(long nativeRef);

        @Override
        public VMCommandIntf getDoneButtonCommand() {
            return native_getDoneButtonCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getDoneButtonCommand(long nativeRef);

        @Override
        public VMCommandIntf getExtendSubscriptionButtonCommand() {
            return native_getExtendSubscriptionButtonCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getExtendSubscriptionButtonCommand(long nativeRef);

        @Override
        public VMCommandIntf getShareLinkCommand() {
            return native_getShareLinkCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getShareLinkCommand(long nativeRef);

        @Override
        public VMCommandIntf getDisableLinkCommand() {
            return native_getDisableLinkCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getDisableLinkCommand(long nativeRef);

        @Override
        public VMCommandIntf getRemoveCommand() {
            return native_getRemoveCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getRemoveCommand(long nativeRef);

        @Override
        public void onShareComplete() {
            native_onShareComplete(this.nativeRef);
        }
        private native void native_onShareComplete(long nativeRef);

        @Override
        public VaultShareViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }
        private native VaultShareViewState native_getViewState(long nativeRef);

        @Override
        public String getHlsUrl() {
            return native_getHlsUrl(this.nativeRef);
        }
        private native String native_getHlsUrl(long nativeRef);

        @Override
        public void setPlayerState(@NonNull VaultPlayerState state) {
            // @NonNull is only an annotation and is not checked at runtime, so a null state would
            // still be passed to native code.
            native_setPlayerState(this.nativeRef, state);
        }
        private native void native_setPlayerState(long nativeRef, VaultPlayerState state);

        @Override
        public void setDelegate(@NonNull VaultShareDelegateIntf vaultShareDelegate) {
            // The delegate reference is handed to native code; whether and how long it is retained
            // is decided there.
            native_setDelegate(this.nativeRef, vaultShareDelegate);
        }
        private native void native_setDelegate(long nativeRef, VaultShareDelegateIntf vaultShareDelegate);

        @Override
        public void clearDelegate() {
            native_clearDelegate(this.nativeRef);
        }
        private native void native_clearDelegate(long nativeRef);

        @Override
        public void cleanUp() {
            native_cleanUp(this.nativeRef);
        }
        private native void native_cleanUp(long nativeRef);

        @Override
        public void activate() {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long nativeRef);

        @Override
        public void deactivate(boolean isFinishing) {
            native_deactivate(this.nativeRef, isFinishing);
        }
        private native void native_deactivate(long nativeRef, boolean isFinishing);
    }
}
