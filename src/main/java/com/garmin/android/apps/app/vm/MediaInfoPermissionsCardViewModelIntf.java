/*
 * Gives Java access to a native view model for the media info permissions card. The abstract class
 * lists the operations, and the private CppProxy forwards each one to a matching native method
 * along with its nativeRef handle, so the state lives on the native side. Instances come from
 * getSingleton. A delegate is attached with setDelegate and removed with clearDelegate. The view
 * state and the two button commands are fetched from native code on every call and are not cached
 * in Java.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class MediaInfoPermissionsCardViewModelIntf {
    /**
     * Delegates to the native static method, which returns the proxy instance; Java code elsewhere
     * cannot build a CppProxy because its constructor is private.
     */
    public static MediaInfoPermissionsCardViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    public abstract void activate();

    public abstract void cleanup();

    public abstract void clearDelegate();

    public abstract void deactivate();

    public abstract VMCommandIntf getDismissButtonCommand();

    public abstract VMCommandIntf getSetupButtonCommand();

    public abstract MediaInfoPermissionsCardViewState getViewState();

    public abstract void setDelegate(MediaInfoPermissionsCardViewModelDelegateIntf mediaInfoPermissionsCardViewModelDelegateIntf);

    @Keep
    private static final class CppProxy extends MediaInfoPermissionsCardViewModelIntf {
        /**
         * Flips to true on the first destroy. getAndSet makes nativeDestroy run at most once, even
         * when an explicit destroy and finalize both happen or race on different threads.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Opaque native handle passed as the first argument of every native call. It is never
         * zero, because the constructor rejects zero.
         */
        private final long nativeRef;

        public static native MediaInfoPermissionsCardViewModelIntf getSingleton();

        private native void nativeDestroy(long nativeRef);

        private native void native_activate(long nativeRef);

        private native void native_cleanup(long nativeRef);

        private native void native_clearDelegate(long nativeRef);

        private native void native_deactivate(long nativeRef);

        private native VMCommandIntf native_getDismissButtonCommand(long nativeRef);

        private native VMCommandIntf native_getSetupButtonCommand(long nativeRef);

        private native MediaInfoPermissionsCardViewState native_getViewState(long nativeRef);

        private native void native_setDelegate(long nativeRef, MediaInfoPermissionsCardViewModelDelegateIntf mediaInfoPermissionsCardViewModelDelegateIntf);

        private CppProxy(long nativeRef) {
            // A zero handle is refused with a RuntimeException here, so no forwarding method is
            // ever handed zero.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * Releases the native object once. Any later call, including the one from finalize, finds
         * the flag already set and skips nativeDestroy.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Garbage collection path: frees the native side if nobody destroyed it earlier, then runs
         * Object's finalize.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public void activate() {
            native_activate(this.nativeRef);
        }

        public void cleanup() {
            native_cleanup(this.nativeRef);
        }

        public void clearDelegate() {
            native_clearDelegate(this.nativeRef);
        }

        public void deactivate() {
            native_deactivate(this.nativeRef);
        }

        public VMCommandIntf getDismissButtonCommand() {
            return native_getDismissButtonCommand(this.nativeRef);
        }

        public VMCommandIntf getSetupButtonCommand() {
            return native_getSetupButtonCommand(this.nativeRef);
        }

        public MediaInfoPermissionsCardViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }

        public void setDelegate(MediaInfoPermissionsCardViewModelDelegateIntf mediaInfoPermissionsCardViewModelDelegate) {
            native_setDelegate(this.nativeRef, mediaInfoPermissionsCardViewModelDelegate);
        }
    }
}
