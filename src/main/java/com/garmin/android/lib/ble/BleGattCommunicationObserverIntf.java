/*
 * Callbacks that report a Status and the affected characteristic for reads, writes, subscription
 * responses and notifications. Only subscriptionResponse returns a value, a boolean handed back to
 * its caller. The nested CppProxy routes each callback to a native method with its nativeRef, so a
 * native object can act as this observer. It guards its single release with an atomic flag shared
 * by _djinni_private_destroy and finalize.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class BleGattCommunicationObserverIntf {
    public abstract void characteristicRead(Status status, BleCharacteristicIntf characteristic);

    public abstract void characteristicWrite(Status status, BleCharacteristicIntf characteristic);

    public abstract boolean subscriptionResponse(Status status, BleCharacteristicIntf characteristic);

    public abstract void characteristicNotified(Status status, BleCharacteristicIntf characteristic);

    @Keep
    private static final class CppProxy extends BleGattCommunicationObserverIntf {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // Construction fails on a zero handle, so each native_ call below receives a non-zero
            // reference.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_characteristicNotified(long nativeRef, Status status, BleCharacteristicIntf characteristic);

        private native void native_characteristicRead(long nativeRef, Status status, BleCharacteristicIntf characteristic);

        private native void native_characteristicWrite(long nativeRef, Status status, BleCharacteristicIntf characteristic);

        private native boolean native_subscriptionResponse(long nativeRef, Status status, BleCharacteristicIntf characteristic);

        public void _djinni_private_destroy() {
            // Only the call that flips the flag from false to true reaches nativeDestroy; later
            // calls, including finalize, do nothing.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        public void characteristicNotified(Status status, BleCharacteristicIntf characteristic) {
            native_characteristicNotified(nativeRef, status, characteristic);
        }

        @Override
        public void characteristicRead(Status status, BleCharacteristicIntf characteristic) {
            native_characteristicRead(nativeRef, status, characteristic);
        }

        @Override
        public void characteristicWrite(Status status, BleCharacteristicIntf characteristic) {
            native_characteristicWrite(nativeRef, status, characteristic);
        }

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public boolean subscriptionResponse(Status status, BleCharacteristicIntf characteristic) {
            // Unlike the void callbacks, this one passes the boolean from the native side straight
            // back to the caller.
            return native_subscriptionResponse(nativeRef, status, characteristic);
        }
    }
}
