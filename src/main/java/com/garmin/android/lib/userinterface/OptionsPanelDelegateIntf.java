/*
 * Declares the callbacks an options panel view model uses to tell its view what changed: one
 * option by index, the whole option list, or the view state. It can also ask the view to show a
 * date-time or list picker for an option id. The nested CppProxy implements each callback by
 * passing its native reference and the arguments to a private native method. It releases the
 * native object at most once, through _djinni_private_destroy or finalize.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Delegate through which an options panel view model tells the view about changes.
 */
@Keep
public abstract class OptionsPanelDelegateIntf {
    public abstract void optionChanged(int index);

    public abstract void optionsChanged();

    /**
     * The picker request carries the option id, a starting time, lower and upper date bounds and a
     * TimeGranularity.
     */
    public abstract void showDateTimeSelection(String id, Date startingTime, Date minDate, Date maxDate, TimeGranularity granularity);

    public abstract void showListSelection(String id, ListOptionViewState viewState);

    public abstract void viewStateChanged();

    /**
     * Java handle for the native object; every call passes nativeRef to the matching native method.
     */
    @Keep
    private static final class CppProxy extends OptionsPanelDelegateIntf {
        /**
         * Set once at construction and never zero, so every forwarded call targets the same native
         * object.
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
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Acts as the fallback release when nobody calls _djinni_private_destroy; the shared flag
         * keeps it from freeing the object twice.
         */
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void optionChanged(int index) {
            native_optionChanged(this.nativeRef, index);
        }

        private native void native_optionChanged(long _nativeRef, int index);

        @Override
        public void optionsChanged() {
            native_optionsChanged(this.nativeRef);
        }

        private native void native_optionsChanged(long _nativeRef);

        @Override
        public void showDateTimeSelection(String id, Date startingTime, Date minDate, Date maxDate, TimeGranularity granularity) {
            native_showDateTimeSelection(this.nativeRef, id, startingTime, minDate, maxDate, granularity);
        }

        private native void native_showDateTimeSelection(long _nativeRef, String id, Date startingTime, Date minDate, Date maxDate, TimeGranularity granularity);

        @Override
        public void showListSelection(String id, ListOptionViewState viewState) {
            native_showListSelection(this.nativeRef, id, viewState);
        }

        private native void native_showListSelection(long _nativeRef, String id, ListOptionViewState viewState);

        @Override
        public void viewStateChanged() {
            native_viewStateChanged(this.nativeRef);
        }

        private native void native_viewStateChanged(long _nativeRef);
    }
}
