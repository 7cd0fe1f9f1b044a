/*
 * Exposes the start screen through three static calls: its view state, the maybe-later button
 * command and a skip-to-configuration flag. Each forwards to a static native method, with no
 * instance or handle involved. The nested CppProxy still carries the handle and the once-only
 * release logic.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class IncidentMessagingStartViewModel {
    public static IncidentMessagingStartViewState getViewState()
    {
        return CppProxy.getViewState();
    }

    public static VMCommandIntf maybeLaterButtonClickedCommand()
    {
        return CppProxy.maybeLaterButtonClickedCommand();
    }

    public static boolean skipToConfiguration()
    {
        // Computed natively on each call; the Java side caches nothing.
        return CppProxy.skipToConfiguration();
    }

    @Keep
    private static final class CppProxy extends IncidentMessagingStartViewModel
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public static native IncidentMessagingStartViewState getViewState();

        public static native VMCommandIntf maybeLaterButtonClickedCommand();

        public static native boolean skipToConfiguration();

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // The atomic swap means nativeDestroy runs at most once, even if an explicit call
            // races with finalization.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

    }
}
