/*
 * Exposes one static call that turns a NavigationDialogInfo into a NavigationDialogViewState by
 * forwarding it to a native static method. The nested CppProxy has no instance methods apart from
 * its release logic, so callers never need an instance.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class DialogStyleFactoryIntf {
    /**
     * Forwards straight to the native static method; the argument and the result pass through
     * unchanged.
     */
    public static NavigationDialogViewState createViewStateForNavigationInfo(NavigationDialogInfo navigationDialogInfo) {
        return CppProxy.createViewStateForNavigationInfo(navigationDialogInfo);
    }

    @Keep
    private static final class CppProxy extends DialogStyleFactoryIntf {
        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Applies the same rule as the other proxies with the branches swapped: a nonzero handle
         * is stored and the constructor returns, while zero falls through to the throw.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef != 0) {
                this.nativeRef = nativeRef;
                return;
            }
            throw new RuntimeException("nativeRef is zero");
        }

        public static native NavigationDialogViewState createViewStateForNavigationInfo(NavigationDialogInfo navigationConfirmationDialogInfo);

        /**
         * Guards nativeDestroy with getAndSet, so the handle is released at most once even if
         * finalize follows an explicit call.
         */
        public void _djinni_private_destroy() {
            boolean notYetDestroyed = !this.destroyed.getAndSet(true);
            if (notYetDestroyed) {
                nativeDestroy(this.nativeRef);
            }
        }

        private native void nativeDestroy(long _nativeRef);

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
