/*
 * Declares what a receiving client must handle: onConnect delivers an asynchronous input stream
 * with an app id, and onDisconnect ends that connection. The nested CppProxy lets a native object
 * stand in for this type by holding its nonzero handle and forwarding each callback, handle first,
 * to a matching native method.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

import com.garmin.android.lib.streams.AsyncInputStreamIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Defines the callbacks required by a Gecko input client
 * for receiving incoming messages.
 */
@Keep
public abstract class GeckoInputClientIntf {
    public abstract void onConnect(
            AsyncInputStreamIntf input_stream,
            String app_id);

    public abstract void onDisconnect();

    @Keep
    private static final class CppProxy extends GeckoInputClientIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is refused up front, so no proxy exists without a native object behind
            // it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet(true) returns the previous flag, so nativeDestroy runs at most once even
            // if an explicit release and finalize overlap.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void onConnect(AsyncInputStreamIntf input_stream, String app_id) {
            native_onConnect(this.nativeRef, input_stream, app_id);
        }

        private native void native_onConnect(long _nativeRef, AsyncInputStreamIntf input_stream, String app_id);

        @Override
        public void onDisconnect() {
            native_onDisconnect(this.nativeRef);
        }

        private native void native_onDisconnect(long _nativeRef);
    }
}
