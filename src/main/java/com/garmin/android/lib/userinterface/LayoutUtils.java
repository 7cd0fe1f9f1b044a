/*
 * Computes a view's margin and padding from its LayoutInsets, its layout Size and a right-to-left
 * flag. Both public methods pass all three arguments unchanged to native static methods on the
 * nested proxy, so the Java side does none of the arithmetic.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 
 *         A default implementation for calculating padding, sizing insets based on a defined inset and
 *         layout frame
 */
@Keep
public abstract class LayoutUtils {

    /**
     * 
     * * Return the margin for a view
     * 
     */
    public static EdgeInsets margin(LayoutInsets insets, Size layoutSize, boolean RTL) {
        return CppProxy.margin(insets, layoutSize, RTL);
    }

    /**
     * 
     * * Return the padding for a view
     * 
     */
    public static EdgeInsets padding(LayoutInsets insets, Size layoutSize, boolean RTL) {
        return CppProxy.padding(insets, layoutSize, RTL);
    }

    /**
     * Holds a non-zero native handle. The atomic flag lets nativeDestroy run at most once, whether
     * it is called directly or from finalize.
     */
    @Keep
    private static final class CppProxy extends LayoutUtils {

        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet returns true on any later call, including a race with finalize, so the
            // native release is skipped.
            if (!this.destroyed.getAndSet(true)) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native EdgeInsets margin(LayoutInsets insets, Size layoutSize, boolean RTL);

        public static native EdgeInsets padding(LayoutInsets insets, Size layoutSize, boolean RTL);
    }
}
