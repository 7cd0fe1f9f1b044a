/*
 * Exposes the things-to-try card view model to Java as an abstract API whose nested CppProxy
 * forwards each call, with its long native handle, to a native object. A caller takes the shared
 * instance from getSingleton, registers a ThingsToTryCardViewModelDelegateIntf through
 * setDelegate, activates the model, and reads the view state and an integer item command.
 * clearDelegate, deactivate and cleanup are forwarded the same way. The proxy releases the native
 * object at most once, through _djinni_private_destroy or finalization.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMInt32CommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class ThingsToTryCardViewModelIntf
{
    /**
     * @return A global/singleton instance of ThingsToTryCardViewModelIntf.
     */
    public static ThingsToTryCardViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    public abstract void setDelegate(ThingsToTryCardViewModelDelegateIntf _delegate);

    public abstract void clearDelegate();

    public abstract void activate();

    public abstract void deactivate();

    public abstract void cleanup();

    public abstract ThingsToTryCardViewState getViewState();

    /**
     * Returns a command that takes a 32-bit integer argument, where the other view models use
     * string or no-argument commands.
     */
    public abstract VMInt32CommandIntf getItemCommand();

    @Keep
    private static final class CppProxy extends ThingsToTryCardViewModelIntf
    {
        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is refused at construction, so every forwarded call carries a nonzero
            // handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            // Only the caller that flips the flag from false frees the native object; a later call
            // from finalize does nothing.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
        public static native ThingsToTryCardViewModelIntf getSingleton();
        @Override
        public void setDelegate(ThingsToTryCardViewModelDelegateIntf _delegate) {
            native_setDelegate(this.nativeRef, _delegate);
        }
        private native void native_setDelegate(long _nativeRef, ThingsToTryCardViewModelDelegateIntf _delegate);

        @Override
        public void clearDelegate() {
            native_clearDelegate(this.nativeRef);
        }
        private native void native_clearDelegate(long _nativeRef);

        @Override
        public void activate() {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        @Override
        public void deactivate() {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        @Override
        public void cleanup() {
            native_cleanup(this.nativeRef);
        }
        private native void native_cleanup(long _nativeRef);

        @Override
        public ThingsToTryCardViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }
        private native ThingsToTryCardViewState native_getViewState(long _nativeRef);

        @Override
        public VMInt32CommandIntf getItemCommand() {
            return native_getItemCommand(this.nativeRef);
        }
        private native VMInt32CommandIntf native_getItemCommand(long _nativeRef);
    }
}
