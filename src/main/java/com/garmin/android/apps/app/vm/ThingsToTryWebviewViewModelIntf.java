/*
 * Exposes the things-to-try web view model to Java as an abstract API whose nested CppProxy
 * forwards each call to a native object named by a long handle. A caller gets the shared instance
 * from getSingleton, installs or removes a ThingsToTryWebviewViewModelDelegateIntf, and reads the
 * view state and a no-argument action button command. The proxy frees its native object at most
 * once, through _djinni_private_destroy or finalization.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class ThingsToTryWebviewViewModelIntf
{
    /**
     * @return A global/singleton instance of ThingsToTryWebviewViewModelIntf.
     */
    public static ThingsToTryWebviewViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    public abstract void clearDelegate();

    public abstract void setDelegate(ThingsToTryWebviewViewModelDelegateIntf _delegate);

    public abstract ThingsToTryWebviewViewState getViewState();

    /**
     * The command takes no argument, unlike the string and integer commands of the other view
     * models.
     */
    public abstract VMCommandIntf getActionButtonCommand();

    @Keep
    private static final class CppProxy extends ThingsToTryWebviewViewModelIntf
    {
        /**
         * Handle passed as the first argument of every native call; the constructor guarantees it
         * is nonzero.
         */
        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            // The atomic flag lets an explicit destroy and finalize both reach this point while
            // nativeDestroy runs only once.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
        public static native ThingsToTryWebviewViewModelIntf getSingleton();

        @Override
        public void clearDelegate() {
            native_clearDelegate(this.nativeRef);
        }
        private native void native_clearDelegate(long _nativeRef);

        @Override
        public void setDelegate(ThingsToTryWebviewViewModelDelegateIntf _delegate) {
            native_setDelegate(this.nativeRef, _delegate);
        }
        private native void native_setDelegate(long _nativeRef, ThingsToTryWebviewViewModelDelegateIntf _delegate);

        @Override
        public ThingsToTryWebviewViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }
        private native ThingsToTryWebviewViewState native_getViewState(long _nativeRef);

        @Override
        public VMCommandIntf getActionButtonCommand() {
            return native_getActionButtonCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getActionButtonCommand(long _nativeRef);
    }
}
