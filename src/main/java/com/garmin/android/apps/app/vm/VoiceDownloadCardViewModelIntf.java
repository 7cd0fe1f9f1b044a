package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java side of the native voice download card view model. Every call forwards to the native
 * singleton.
 */
@Keep
public abstract class VoiceDownloadCardViewModelIntf {
    /**
     * A description of how to render the current state of the card.
     */
    public abstract VoiceDownloadCardViewState getViewState();

    /**
     * Call when the card becomes visible.
     */
    public abstract void activate();

    /**
     * Call when the card disappears.
     */
    public abstract void deactivate();

    /**
     * Tells the view model to clean up.
     */
    public abstract void cleanup();

    /**
     * Sets the view model delegate.
     *
     * @param delegate the view model delegate.
     */
    public abstract void setDelegate(VoiceDownloadCardDelegateIntf delegate);

    /**
     * Clears the view model delegate.
     */
    public abstract void clearDelegate();

    /**
     * Returns the command for the left button in the current view state.
     */
    @Nullable
    public abstract VMCommandIntf getLeftButtonCommand();

    /**
     * Returns the command for the right button in the current view state.
     */
    @Nullable
    public abstract VMCommandIntf getRightButtonCommand();

    /**
     * Returns the singleton instance of this class.
     */
    public static VoiceDownloadCardViewModelIntf getSingleton() {
        // All callers share the one native instance and its delegate.
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends VoiceDownloadCardViewModelIntf {
        /**
         * Constructs a C++ object handle.
         *
         * @param nativeRef C++ object reference.
         */
        private CppProxy(long nativeRef) {
            // A zero reference can never name a native object, so the proxy refuses to exist
            // without one.
            if (nativeRef == 0L) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Returns the singleton instance.
         */
        public static native VoiceDownloadCardViewModelIntf getSingleton();

        /**
         * getAndSet makes the native destroy run at most once, even if it is called both by hand
         * and by finalize.
         */
        public void _djinni_private_destroy() {
            if (!destroyed.getAndSet(true))
                nativeDestroy(nativeRef);
        }

        /**
         * This frees the native object on garbage collection when no explicit destroy happened.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public VoiceDownloadCardViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native VoiceDownloadCardViewState native_getViewState(long _nativeRef);

        public void activate()
        {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        public void cleanup()
        {
            native_cleanup(this.nativeRef);
        }
        private native void native_cleanup(long _nativeRef);

        public void setDelegate(VoiceDownloadCardDelegateIntf delegate)
        {
            native_setDelegate(this.nativeRef, delegate);
        }
        private native void native_setDelegate(long _nativeRef, VoiceDownloadCardDelegateIntf delegate);

        public void clearDelegate()
        {
            native_clearDelegate(this.nativeRef);
        }
        private native void native_clearDelegate(long _nativeRef);

        @Nullable
        public VMCommandIntf getLeftButtonCommand()
        {
            return native_getLeftButtonCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getLeftButtonCommand(long _nativeRef);

        @Nullable
        public VMCommandIntf getRightButtonCommand()
        {
            return native_getRightButtonCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getRightButtonCommand(long _nativeRef);

        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * This is the handle used by every native call. It is fixed at construction and never
         * zero.
         */
        private final long nativeRef;
        private native void nativeDestroy(long nativeRef);
    }
}
