/*
 * Java side of a native view model for the screen that chooses between onboarding with a device
 * and onboarding without one. getSingleton asks native code for the shared instance, which arrives
 * as the private CppProxy. Every public call forwards to a native method along with the stored
 * handle nativeRef, so all screen state lives natively and Java keeps only that handle and a
 * destroyed flag.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class OnboardingTypeSelectionViewModelIntf {
    public abstract VMCommandIntf getOnboardDeviceButtonClickedCommand();

    public abstract VMCommandIntf getOnboardWithoutDeviceButtonClickedCommand();

    public abstract OnboardingTypeSelectionViewState getViewState();

    public abstract boolean onBackPressed();

    public static OnboardingTypeSelectionViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    /**
     * Wraps one native handle, and each override passes nativeRef as the first argument of its
     * native counterpart.
     */
    @Keep
    private static final class CppProxy extends OnboardingTypeSelectionViewModelIntf {
        private final long nativeRef;
        /**
         * Guards the native release so that explicit destruction and finalization together free
         * the handle only once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private native void nativeDestroy(long nativeRef);

        private native VMCommandIntf native_getOnboardDeviceButtonClickedCommand(long nativeRef);

        private native VMCommandIntf native_getOnboardWithoutDeviceButtonClickedCommand(long nativeRef);

        private native OnboardingTypeSelectionViewState native_getViewState(long nativeRef);

        private native boolean native_onBackPressed(long nativeRef);

        public static native OnboardingTypeSelectionViewModelIntf getSingleton();

        /**
         * A zero handle cannot address a native object, so construction fails at once with
         * RuntimeException rather than producing a proxy whose calls would all pass 0.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        public void _djinni_private_destroy() {
            // getAndSet returns the old flag and sets true in one atomic step. The first caller
            // sees false and releases the native side, and any later caller on any thread sees
            // true and skips it.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override
        public VMCommandIntf getOnboardDeviceButtonClickedCommand() {
            return native_getOnboardDeviceButtonClickedCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getOnboardWithoutDeviceButtonClickedCommand() {
            return native_getOnboardWithoutDeviceButtonClickedCommand(this.nativeRef);
        }

        @Override
        public OnboardingTypeSelectionViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }

        @Override
        public boolean onBackPressed() {
            return native_onBackPressed(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable {
            // If the proxy was already destroyed explicitly, the flag makes this a no-op before
            // the superclass finalizer runs.
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
