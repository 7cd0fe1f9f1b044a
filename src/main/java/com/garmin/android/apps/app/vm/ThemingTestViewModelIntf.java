/*
 * Gives Java read access to the theming test screen's view state by forwarding getViewState from
 * the nested CppProxy to a native object held by a long handle. The shared instance comes from the
 * native getSingleton. The proxy releases that native object at most once, through
 * _djinni_private_destroy or finalization.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class ThemingTestViewModelIntf
{
    public abstract ThemingTestViewState getViewState();

    /**
     * @return A global/singleton instance of ThemingTestViewModelIntf.
     */
    public static ThemingTestViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends ThemingTestViewModelIntf
    {

        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            // getAndSet makes the release happen only once, even when an explicit destroy and
            // finalize both run.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public ThemingTestViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }
        private native ThemingTestViewState native_getViewState(long _nativeRef);

        public static native ThemingTestViewModelIntf getSingleton();
    }
}
