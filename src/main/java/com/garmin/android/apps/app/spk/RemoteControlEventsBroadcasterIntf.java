/*
 * Lets observers register and unregister for remote control events. CppProxy backs this type with
 * a native object: each call passes the stored nonzero handle and the observer to a native method,
 * and the handle is released once through a getAndSet-guarded method shared with finalize.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class RemoteControlEventsBroadcasterIntf {
    public abstract void addRemoteControlEventsObserver(
            RemoteControlEventsObserverIntf observer);

    public abstract void removeRemoteControlEventsObserver(
            RemoteControlEventsObserverIntf observer);

    @Keep
    private static final class CppProxy extends RemoteControlEventsBroadcasterIntf {
        private final long nativeRef;
        /**
         * Guards the release: the first getAndSet(true) returns false and triggers nativeDestroy,
         * while every later call sees true and skips it.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Frees the native object when the garbage collector reclaims an unreleased proxy;
         * super.finalize runs afterwards.
         */
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void addRemoteControlEventsObserver(RemoteControlEventsObserverIntf observer) {
            native_addRemoteControlEventsObserver(this.nativeRef, observer);
        }

        private native void native_addRemoteControlEventsObserver(long _nativeRef, RemoteControlEventsObserverIntf observer);

        @Override
        public void removeRemoteControlEventsObserver(RemoteControlEventsObserverIntf observer) {
            native_removeRemoteControlEventsObserver(this.nativeRef, observer);
        }

        private native void native_removeRemoteControlEventsObserver(long _nativeRef, RemoteControlEventsObserverIntf observer);
    }
}
