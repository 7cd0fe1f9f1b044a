/*
 * Passes a change of the system color scheme, light or dark, from Java to native code.
 * getSingleton obtains a private CppProxy instance from a static native method.
 * systemColorSchemeChanged then hands the stored nativeRef and the new SystemColorScheme value to
 * a native method.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Singleton object for listening to the system level color scheme.
 */
@Keep
public abstract class SystemColorSchemeObserverIntf {

    /** Called when the color scheme has changed. */
    public abstract void systemColorSchemeChanged(SystemColorScheme newColorScheme);

    /**
     * Singleton getter.
     */
    public static SystemColorSchemeObserverIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends SystemColorSchemeObserverIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused, so systemColorSchemeChanged never forwards a zero
            // nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        private native void native_systemColorSchemeChanged(long _nativeRef, SystemColorScheme newColorScheme);
        @Override
        public void systemColorSchemeChanged(SystemColorScheme newColorScheme)
        {
            native_systemColorSchemeChanged(this.nativeRef, newColorScheme);
        }
        public static native SystemColorSchemeObserverIntf getSingleton();

        public void _djinni_private_destroy()
        {
            // getAndSet makes testing and setting the flag one atomic step, so nativeDestroy runs
            // at most once.
            boolean _djinni_already_destroyed = this.destroyed.getAndSet(true);
            if (!_djinni_already_destroyed)
                nativeDestroy(this.nativeRef);
        }

        @Override
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
