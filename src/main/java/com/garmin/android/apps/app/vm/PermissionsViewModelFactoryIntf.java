/*
 * Singleton factory, obtained through getSingleton, that creates native permission view models,
 * one per kind of permission. Each create method forwards its arguments with the factory's native
 * handle and returns the native result as a PermissionsViewModelIntf. Seven creators take a
 * boolean: createCallerIdPermissionVM takes flowReentered, and the other six take
 * nativeAppRestoring. The contacts and motion activity creators take no argument.
 * PermissionsViewModelIntf has no getSingleton of its own, so these creators are how its instances
 * are produced.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class PermissionsViewModelFactoryIntf {
    /**
     * flowReentered is passed through to native code as is; only the caller ID creator takes this
     * flag.
     */
    public abstract PermissionsViewModelIntf createCallerIdPermissionVM(boolean flowReentered);

    /**
     * nativeAppRestoring is passed through to native code unchanged, as it is in every creator
     * that takes it.
     */
    public abstract PermissionsViewModelIntf createCallingPermissionsVM(boolean nativeAppRestoring);

    public abstract PermissionsViewModelIntf createContactsPermissionsVM();

    public abstract PermissionsViewModelIntf createLocationPermissionsVM(boolean nativeAppRestoring);

    public abstract PermissionsViewModelIntf createMediaInfoPermissionsVM(boolean nativeAppRestoring);

    public abstract PermissionsViewModelIntf createMotionActivityPermissionsVM();

    public abstract PermissionsViewModelIntf createMusicPermissionsVM(boolean nativeAppRestoring);

    public abstract PermissionsViewModelIntf createSmartNotificationsPermissionsVM(boolean nativeAppRestoring);

    public abstract PermissionsViewModelIntf createSystemAlertPermissionVM(boolean nativeAppRestoring);

    public static PermissionsViewModelFactoryIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    /**
     * Holds the factory's native handle and forwards each creator to the matching native method,
     * with nativeRef first.
     */
    @Keep
    private static final class CppProxy extends PermissionsViewModelFactoryIntf {
        /**
         * Set once the native factory is released, so nativeDestroy is never called twice for the
         * same handle.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private native void nativeDestroy(long nativeRef);

        private native PermissionsViewModelIntf native_createCallerIdPermissionVM(long nativeRef, boolean flowReentered);

        private native PermissionsViewModelIntf native_createCallingPermissionsVM(long nativeRef, boolean nativeAppRestoring);

        private native PermissionsViewModelIntf native_createContactsPermissionsVM(long nativeRef);

        private native PermissionsViewModelIntf native_createLocationPermissionsVM(long nativeRef, boolean nativeAppRestoring);

        private native PermissionsViewModelIntf native_createMediaInfoPermissionsVM(long nativeRef, boolean nativeAppRestoring);

        private native PermissionsViewModelIntf native_createMotionActivityPermissionsVM(long nativeRef);

        private native PermissionsViewModelIntf native_createMusicPermissionsVM(long nativeRef, boolean nativeAppRestoring);

        private native PermissionsViewModelIntf native_createSmartNotificationsPermissionsVM(long nativeRef, boolean nativeAppRestoring);

        private native PermissionsViewModelIntf native_createSystemAlertPermissionVM(long nativeRef, boolean nativeAppRestoring);

        public static native PermissionsViewModelFactoryIntf getSingleton();

        /**
         * A zero handle would make every native creator receive 0, so the constructor rejects it
         * with RuntimeException.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        public void _djinni_private_destroy() {
            // getAndSet(true) is atomic: when two threads race, only the one that reads back false
            // calls nativeDestroy.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override
        public PermissionsViewModelIntf createContactsPermissionsVM() {
            return native_createContactsPermissionsVM(this.nativeRef);
        }

        @Override
        public PermissionsViewModelIntf createCallerIdPermissionVM(boolean flowReentered) {
            // The caller's flowReentered value reaches native code untouched, so choosing between
            // a fresh and a re-entered flow is left to the native side.
            return native_createCallerIdPermissionVM(this.nativeRef, flowReentered);
        }

        @Override
        public PermissionsViewModelIntf createMusicPermissionsVM(boolean nativeAppRestoring) {
            return native_createMusicPermissionsVM(this.nativeRef, nativeAppRestoring);
        }

        @Override
        public PermissionsViewModelIntf createCallingPermissionsVM(boolean nativeAppRestoring) {
            return native_createCallingPermissionsVM(this.nativeRef, nativeAppRestoring);
        }

        @Override
        public PermissionsViewModelIntf createMotionActivityPermissionsVM() {
            // The other creator with no flag, forwarding only the handle.
            return native_createMotionActivityPermissionsVM(this.nativeRef);
        }

        @Override
        public PermissionsViewModelIntf createSystemAlertPermissionVM(boolean nativeAppRestoring) {
            return native_createSystemAlertPermissionVM(this.nativeRef, nativeAppRestoring);
        }

        @Override
        public PermissionsViewModelIntf createSmartNotificationsPermissionsVM(boolean nativeAppRestoring) {
            return native_createSmartNotificationsPermissionsVM(this.nativeRef, nativeAppRestoring);
        }

        @Override
        public PermissionsViewModelIntf createMediaInfoPermissionsVM(boolean nativeAppRestoring) {
            return native_createMediaInfoPermissionsVM(this.nativeRef, nativeAppRestoring);
        }

        @Override
        public PermissionsViewModelIntf createLocationPermissionsVM(boolean nativeAppRestoring) {
            // Each creator returns a new proxy from native code and does not cache it here, so
            // callers own the returned view model.
            return native_createLocationPermissionsVM(this.nativeRef, nativeAppRestoring);
        }

        @Override
        protected void finalize() throws Throwable {
            // Runs the same release once the factory becomes unreachable; the flag makes it
            // harmless if release already happened.
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
