/*
 * Exposes the status cards view model to Java as an abstract API implemented by the nested
 * CppProxy, which forwards every call across JNI to a native object identified by a long handle.
 * Callers get the shared instance through getSingleton, register a delegate, and read the view
 * state and per-card button commands. Each accessor passes the proxy's handle plus its arguments
 * to a matching native method and returns what that method yields. The proxy frees the native
 * object at most once, either through _djinni_private_destroy or when the garbage collector
 * finalizes it.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class StatusCardsViewModelIntf
{
    /**
     * @return A global/singleton instance of StatusCardsViewModelIntf.
     */
    public static StatusCardsViewModelIntf getSingleton() {
        // Delegates to the native static method and caches nothing in Java, so whether repeated
        // calls return the same object is decided on the native side.
        return CppProxy.getSingleton();
    }

    public abstract void setDelegate(StatusCardsViewModelDelegateIntf _delegate);

    public abstract void clearDelegate();

    public abstract void activate();

    public abstract void deactivate();

    /** Returns the current view state of the status cards */
    public abstract StatusCardsViewState getViewState();

    public abstract VMStringCommandIntf getRowSelectionCommand();

    /**
     * The card identifier selects which card's command the native side returns; the right and
     * detail button accessors below follow the same pattern.
     */
    public abstract VMCommandIntf getLeftButtonCommandForCardWithIdentifier(String cardId);

    public abstract VMCommandIntf getRightButtonCommandForCardWithIdentifier(String cardId);

    public abstract VMCommandIntf getDetailButtonCommandForCardWithIdentifier(String cardId);

    public abstract VMCommandIntf getChevronButtonClickedCommand();

    public abstract void wiFiPowerChanged();

    public abstract void cleanup();

    @Keep
    private static final class CppProxy extends StatusCardsViewModelIntf
    {
        /**
         * Opaque handle to the native object, passed as the first argument of every native call;
         * it is never zero because the constructor rejects that value.
         */
        private final long nativeRef;
        /**
         * Guards nativeDestroy so the native object is released at most once, even if destroy is
         * called explicitly, again from finalize, or from several threads at once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle cannot name a native object, so construction fails here rather than
            // letting later calls forward it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            // getAndSet returns the previous value atomically, so only the first caller sees false
            // and frees the native object.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            // Runs when the garbage collector reclaims the proxy; if an explicit destroy already
            // happened, the flag makes this call do nothing.
            _djinni_private_destroy();
            super.finalize();
        }
        public static native StatusCardsViewModelIntf getSingleton();
        @Override
        public void setDelegate(StatusCardsViewModelDelegateIntf _delegate) {
            native_setDelegate(this.nativeRef, _delegate);
        }
        private native void native_setDelegate(long _nativeRef, StatusCardsViewModelDelegateIntf _delegate);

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
        public StatusCardsViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }
        private native StatusCardsViewState native_getViewState(long _nativeRef);

        @Override
        public VMStringCommandIntf getRowSelectionCommand() {
            return native_getRowSelectionCommand(this.nativeRef);
        }
        private native VMStringCommandIntf native_getRowSelectionCommand(long _nativeRef);

        @Override
        public VMCommandIntf getLeftButtonCommandForCardWithIdentifier(String cardId) {
            return native_getLeftButtonCommandForCardWithIdentifier(this.nativeRef, cardId);
        }
        private native VMCommandIntf native_getLeftButtonCommandForCardWithIdentifier(long _nativeRef, String cardId);

        @Override
        public VMCommandIntf getRightButtonCommandForCardWithIdentifier(String cardId) {
            return native_getRightButtonCommandForCardWithIdentifier(this.nativeRef, cardId);
        }
        private native VMCommandIntf native_getRightButtonCommandForCardWithIdentifier(long _nativeRef, String cardId);

        @Override
        public VMCommandIntf getDetailButtonCommandForCardWithIdentifier(String cardId) {
            return native_getDetailButtonCommandForCardWithIdentifier(this.nativeRef, cardId);
        }
        private native VMCommandIntf native_getDetailButtonCommandForCardWithIdentifier(long _nativeRef, String cardId);

        @Override
        public VMCommandIntf getChevronButtonClickedCommand() {
            return native_getChevronButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getChevronButtonClickedCommand(long _nativeRef);

        @Override
        public void wiFiPowerChanged() {
            native_wiFiPowerChanged(this.nativeRef);
        }
        private native void native_wiFiPowerChanged(long _nativeRef);

        @Override
        public void cleanup() {
            native_cleanup(this.nativeRef);
        }
        private native void native_cleanup(long _nativeRef);
    }
}
