/*
 * Java access to a native view model: getSingleton fetches the proxy, and each instance method
 * forwards to a native_ counterpart with the proxy's handle. The page reads the sign-out and next
 * commands plus an AlexaThingsToTryViewState. It registers an
 * OnboardingAlexaThingsToTryDelegateIntf with setDelegate and detaches it again with
 * clearDelegate.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class OnboardingAlexaThingsToTryViewModelIntf {
    public static OnboardingAlexaThingsToTryViewModelIntf getSingleton()
    {
        return CppProxy.getSingleton();
    }

    /**
     * Both commands come from native code as VMCommandIntf objects; this class adds nothing to
     * them.
     */
    public abstract VMCommandIntf getSignOutCommand();

    public abstract VMCommandIntf getNextTappedCommand();

    public abstract AlexaThingsToTryViewState getViewState();

    /**
     * Takes no argument, so it names no particular delegate, unlike setDelegate.
     */
    public abstract void clearDelegate();

    public abstract void setDelegate(OnboardingAlexaThingsToTryDelegateIntf delegate);

    @Keep
    private static final class CppProxy extends OnboardingAlexaThingsToTryViewModelIntf
    {
        /**
         * Native handle, nonzero by construction, supplied as the first argument of each native_
         * method.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy()
        {
            // Only the first call to reach getAndSet sees false, so nativeDestroy runs once
            // whether cleanup comes from an explicit call, from finalize, or from both.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native OnboardingAlexaThingsToTryViewModelIntf getSingleton();

        @Override
        public VMCommandIntf getSignOutCommand()
        {
            return native_getSignOutCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getSignOutCommand(long nativeRef);

        @Override
        public VMCommandIntf getNextTappedCommand()
        {
            return native_getNextTappedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getNextTappedCommand(long nativeRef);

        @Override
        public AlexaThingsToTryViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native AlexaThingsToTryViewState native_getViewState(long nativeRef);

        @Override
        public void clearDelegate()
        {
            native_clearDelegate(this.nativeRef);
        }
        private native void native_clearDelegate(long nativeRef);

        @Override
        public void setDelegate(OnboardingAlexaThingsToTryDelegateIntf delegate)
        {
            // The delegate object goes across to native code together with the handle.
            native_setDelegate(this.nativeRef, delegate);
        }
        private native void native_setDelegate(long nativeRef, OnboardingAlexaThingsToTryDelegateIntf delegate);

        private native void nativeDestroy(long nativeRef);
    }
}
