/*
 * Exposes onboarding controls implemented in native code. getSingleton returns the instance
 * supplied by a native static method. Each instance method of the nested proxy forwards its stored
 * native handle, plus its arguments, to a matching native method, so all state lives on the native
 * side. The handle is released at most once, either by an explicit destroy call or by
 * finalization.
 */
package com.garmin.android.apps.app;

import androidx.annotation.Keep;

import com.garmin.android.apps.app.vm.DeviceSelectionType;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class OnboardingQuickStartIntf {
    public abstract void setOnboardingPartNumber(String partNumber);

    public abstract DeviceSelectionType deviceSelectionTypeForPartNumber(String partNumber);

    /** Singleton accessor. */
    public static OnboardingQuickStartIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    public abstract void startOnboarding();

    public abstract void transitionToPairing();

    @Keep
    private static final class CppProxy extends OnboardingQuickStartIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting zero here guarantees that every forwarded call below receives a nonzero
            // handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long _nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet flips the flag atomically, so explicit destroy and finalize, or two racing
            // threads, release the handle only once.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void setOnboardingPartNumber(String partNumber)
        {
            // Passes partNumber through unchanged; the Java side makes no check for null or empty.
            native_setOnboardingPartNumber(this.nativeRef, partNumber);
        }
        private native void native_setOnboardingPartNumber(long _nativeRef, String partNumber);

        @Override
        public DeviceSelectionType deviceSelectionTypeForPartNumber(String partNumber)
        {
            // The returned value comes straight from native code, with no Java-side default.
            return native_deviceSelectionTypeForPartNumber(this.nativeRef, partNumber);
        }
        private native DeviceSelectionType native_deviceSelectionTypeForPartNumber(long _nativeRef, String partNumber);

        @Override
        public void startOnboarding()
        {
            native_startOnboarding(this.nativeRef);
        }
        private native void native_startOnboarding(long _nativeRef);

        @Override
        public void transitionToPairing()
        {
            native_transitionToPairing(this.nativeRef);
        }
        private native void native_transitionToPairing(long _nativeRef);

        public static native OnboardingQuickStartIntf getSingleton();
    }
}
