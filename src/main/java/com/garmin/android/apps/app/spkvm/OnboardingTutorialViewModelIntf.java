/*
 * Bridges the onboarding tutorial screen to a native view model: the abstract class declares reads
 * of the view state and four button commands, lifecycle calls and a completion notice, and the
 * private CppProxy forwards each to a native method with its stored handle. The only way to get an
 * instance is getSingleton, which reaches the static native factory. The native object is freed
 * once, by _djinni_private_destroy directly or from finalize, guarded by an atomic flag that the
 * forwarding methods do not check.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native singleton view model of the onboarding tutorial animation. Pair each setDelegate with
 * clearDelegate so native code stops calling a delegate that is gone.
 */
@Keep
public abstract class OnboardingTutorialViewModelIntf {

    /**
     * The proxy keeps no cached copy, so every call crosses into native code; callers re-read it
     * rather than holding an old object.
     */
    public abstract OnboardingTutorialViewState getViewState();

    /**
     * The four command getters differ only in which native method they reach; none has a nullness
     * annotation or a Java-side check.
     */
    public abstract VMCommandIntf getDoneButtonCommand();

    public abstract VMCommandIntf getCloseButtonCommand();

    public abstract VMCommandIntf getReplayButtonCommand();

    public abstract VMCommandIntf getMuteButtonCommand();

    public abstract void setDelegate(@NonNull OnboardingTutorialDelegateIntf delegate);

    public abstract void clearDelegate();

    /** Tells the native side that the last frame of the sequence has played. */
    public abstract void animationComplete();

    /**
     * activate, deactivate and cleanup are plain forwarders; no ordering among them is enforced in
     * Java.
     */
    public abstract void activate();

    public abstract void deactivate();

    public abstract void cleanup();

    /**
     * Carries no nullness annotation; returns whatever the static native factory in CppProxy
     * returns.
     */
    public static OnboardingTutorialViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends OnboardingTutorialViewModelIntf
    {
        /**
         * Handle to the native object, fixed at construction and passed as the first argument of
         * every native call.
         */
        private final long nativeRef;
        /**
         * Set to true by the first _djinni_private_destroy; only that method reads it.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting zero here means no proxy can exist that would pass a zero handle on to
            // native calls.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // getAndSet returns the previous value: the first call, e.g. an explicit destroy, gets
            // false and frees; a later finalize gets true and skips.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            // Reached only if the native release returns normally.
            super.finalize();
        }

        @Override
        public OnboardingTutorialViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native OnboardingTutorialViewState native_getViewState(long _nativeRef);

        @Override
        public VMCommandIntf getDoneButtonCommand()
        {
            return native_getDoneButtonCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getDoneButtonCommand(long _nativeRef);

        @Override
        public VMCommandIntf getCloseButtonCommand()
        {
            return native_getCloseButtonCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getCloseButtonCommand(long _nativeRef);

        @Override
        public VMCommandIntf getReplayButtonCommand()
        {
            return native_getReplayButtonCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getReplayButtonCommand(long _nativeRef);

        @Override
        public VMCommandIntf getMuteButtonCommand()
        {
            return native_getMuteButtonCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getMuteButtonCommand(long _nativeRef);

        @Override
        public void setDelegate(OnboardingTutorialDelegateIntf delegate)
        {
            native_setDelegate(this.nativeRef, delegate);
        }
        private native void native_setDelegate(long _nativeRef, OnboardingTutorialDelegateIntf delegate);

        @Override
        public void clearDelegate()
        {
            native_clearDelegate(this.nativeRef);
        }
        private native void native_clearDelegate(long _nativeRef);

        @Override
        public void animationComplete()
        {
            // Sends no frame index or other data; only the fact of completion crosses to native
            // code.
            native_animationComplete(this.nativeRef);
        }
        private native void native_animationComplete(long _nativeRef);

        @Override
        public void activate()
        {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        @Override
        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        @Override
        public void cleanup()
        {
            native_cleanup(this.nativeRef);
        }
        private native void native_cleanup(long _nativeRef);

        /**
         * Static native factory behind the outer getSingleton; private, so outside code must use
         * that method.
         */
        public static native OnboardingTutorialViewModelIntf getSingleton();
    }
}
