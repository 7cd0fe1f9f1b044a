package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 
 *         Observer for ListOptionsDialog
 */
@Keep
public abstract class ListOptionsDialogObserverIntf {

    /**
     * 
     * * Triggered if a list item is selected
     * * @param optionID the option ID of the item
     * * @param index the index of that option among all options (starts at 0)
     * 
     */
    public abstract void listOptionsDialogItemSelected(String optionID, int index);

    @Keep
    private static final class CppProxy extends ListOptionsDialogObserverIntf {

        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * A zero handle is rejected, so every callback made through this proxy has a native
         * target.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) nativeDestroy(this.nativeRef);
        }

        /**
         * Releases the native observer if nobody destroyed it explicitly. The destroyed flag
         * prevents a second release.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        private native void native_listOptionsDialogItemSelected(long _nativeRef, String optionID, int index);
        @Override
        public void listOptionsDialogItemSelected(String optionID, int index) {
            // Passes the stored handle so the call reaches the matching native observer. The index
            // is forwarded unchanged and is zero-based.
            native_listOptionsDialogItemSelected(this.nativeRef, optionID, index);
        }
    }
}
