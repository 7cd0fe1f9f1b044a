/*
 * Exposes a consent-settings view model whose logic runs in native code. The abstract class is the
 * Java contract, and the private CppProxy forwards every call to a native method along with the
 * native handle it holds. Callers read the view state and the cancel, permission and
 * privacy-policy commands. They register a delegate with setDelegate, remove it with
 * clearDelegate, and bracket use with activate and deactivate; cleanUp is one more forwarded call.
 * The native object is released at most once, either through _djinni_private_destroy or when the
 * garbage collector finalizes the proxy.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class ConsentSettingsViewModelIntf {

    public abstract void activate();

    public abstract void cleanUp();

    public abstract void clearDelegate();

    public abstract void deactivate();

    public abstract VMCommandIntf getCancelButtonCommand();

    public abstract VMCommandIntf getPermissionButtonCommand();

    public abstract VMCommandIntf getPrivacyPolicyButtonCommand();

    public abstract ConsentSettingsViewState getViewState();

    public abstract void setDelegate(ConsentSettingsDelegateIntf consentSettingsDelegateIntf);

    /**
     * Keep stops code shrinking from removing or renaming this class and its native methods, which
     * are bound by name. Each public method adds no logic: it passes nativeRef and its arguments
     * to the matching native method and returns the result unchanged.
     */
    @Keep
    private static final class CppProxy extends ConsentSettingsViewModelIntf {
        /**
         * Flips to true when destruction starts, so the native object is released at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native void native_activate(long nativeRef);

        private native void native_cleanUp(long nativeRef);

        private native void native_clearDelegate(long nativeRef);

        private native void native_deactivate(long nativeRef);

        private native VMCommandIntf native_getCancelButtonCommand(long nativeRef);

        private native VMCommandIntf native_getPermissionButtonCommand(long nativeRef);

        private native VMCommandIntf native_getPrivacyPolicyButtonCommand(long nativeRef);

        private native ConsentSettingsViewState native_getViewState(long nativeRef);

        private native void native_setDelegate(long nativeRef, ConsentSettingsDelegateIntf consentSettingsDelegateIntf);

        private CppProxy(long nativeRef) {
            // A zero handle would give every forwarding method nothing to call into, so
            // construction fails with RuntimeException instead.
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        /**
         * getAndSet reads the old flag and sets it in one atomic step. Of several calls, whether
         * explicit or from finalize on the finalizer thread, only the first reaches nativeDestroy.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Releases the native object when the proxy is collected if nobody destroyed it earlier,
         * then lets the superclass finalize run.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public VMCommandIntf getPrivacyPolicyButtonCommand() {
            return native_getPrivacyPolicyButtonCommand(this.nativeRef);
        }

        public VMCommandIntf getCancelButtonCommand() {
            return native_getCancelButtonCommand(this.nativeRef);
        }

        public VMCommandIntf getPermissionButtonCommand() {
            return native_getPermissionButtonCommand(this.nativeRef);
        }

        public void activate() {
            native_activate(this.nativeRef);
        }

        public void deactivate() {
            native_deactivate(this.nativeRef);
        }

        public ConsentSettingsViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }

        public void setDelegate(ConsentSettingsDelegateIntf delegate) {
            native_setDelegate(this.nativeRef, delegate);
        }

        public void clearDelegate() {
            native_clearDelegate(this.nativeRef);
        }

        public void cleanUp() {
            native_cleanUp(this.nativeRef);
        }
    }
}
