/*
 * Single callback that delivers one RemoteControlEvent to an observer. The nested CppProxy lets a
 * native object act as an observer by forwarding each event with its stored handle to a native
 * method.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class RemoteControlEventsObserverIntf {
    public abstract void remoteControlEventReceived(RemoteControlEvent event);

    @Keep
    private static final class CppProxy extends RemoteControlEventsObserverIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // Only the first release reaches nativeDestroy; getAndSet makes the check and the
            // update one atomic step, so two threads cannot both free the handle.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void remoteControlEventReceived(RemoteControlEvent event) {
            native_remoteControlEventReceived(this.nativeRef, event);
        }

        private native void native_remoteControlEventReceived(long _nativeRef, RemoteControlEvent event);
    }
}
