/*
 * Declares the view model a UI table screen talks to. It covers lifecycle calls, reads of the
 * title, sections, spacing and key/value data, and callbacks for row taps, accessory toggles,
 * slider moves and dialog results. Observers are attached through registerObserver and
 * unregisterObserver. The nested CppProxy implements every method by handing its stored native
 * handle and the arguments to a native method, so the behaviour lives outside Java. Its atomic
 * flag ensures the native object is released at most once, whether by an explicit destroy or by
 * finalization.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Table View Model interface.
 * <p>
 * Provides the information needed to fill a table on the UI.
 */
@Keep
@SuppressWarnings("ConstantConditions")
public abstract class TableViewModelIntf
{
    public abstract void activate();

    public abstract void cleanup();

    public abstract void deactivate();

    public abstract void dialogResult(String uuid);

    public abstract String getCorrespondingValue(String key);

    public abstract ArrayList<String> getCorrespondingValues(String key);

    public abstract ArrayList<TableSection> getSections();

    public abstract TableViewModelSpacing getSpacing();

    public abstract Label getTitle();

    public abstract void initialize();

    public abstract void registerObserver(TableViewModelObserverIntf observer);

    public abstract void rowAccessoryToggled(TableRow row_data);

    public abstract void rowSelected(TableRow row_data);

    /**
     * Returns a boolean computed by the implementation; CppProxy returns the native method's
     * answer unchanged.
     */
    public abstract boolean setCorrespondingValue(String key, String value);

    public abstract void sliderValueChanged(TableRow row_data, float value);

    public abstract void unregisterObserver(TableViewModelObserverIntf observer);

    @Keep
    private static final class CppProxy extends TableViewModelIntf
    {
        /**
         * Handle of the native object, sent as the first argument of every native call; the
         * constructor guarantees it is non-zero.
         */
        private final long nativeRef;
        /**
         * Starts false and flips to true exactly once, on the first release.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * The constructor is private, so no Java code outside this class can create a proxy
         * directly.
         */
        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected up front, so no native method is ever handed a zero
            // reference by this proxy.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy()
        {
            // getAndSet is atomic and returns the old value, so among repeated or concurrent
            // callers only the first sees false. Example: an explicit call sees false and
            // releases; a later finalize sees true and skips.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Runs when the garbage collector reclaims the proxy, releasing the native object if
         * nobody released it earlier.
         */
        protected void finalize() throws Throwable
        {
            this._djinni_private_destroy();
            super.finalize();
        }

        /**
         * Each override below passes nativeRef plus its arguments unchanged to the matching native
         * method and returns that method's result, with no checks or caching in Java.
         */
        @Override
        public void activate()
        {
            native_activate(this.nativeRef);
        }

        private native void native_activate(long _nativeRef);

        @Override
        public void cleanup()
        {
            native_cleanup(this.nativeRef);
        }

        private native void native_cleanup(long _nativeRef);

        @Override
        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }

        private native void native_deactivate(long _nativeRef);

        @Override
        public void dialogResult(String uuid)
        {
            native_dialogResult(this.nativeRef, uuid);
        }

        private native void native_dialogResult(long _nativeRef, String uuid);

        @Override
        public String getCorrespondingValue(String _key)
        {
            // Any null or empty result comes straight from the native side; nothing here
            // substitutes a default.
            return native_getCorrespondingValue(this.nativeRef, _key);
        }

        private native String native_getCorrespondingValue(long _nativeRef, String _key);

        @Override
        public ArrayList<String> getCorrespondingValues(String _key)
        {
            return native_getCorrespondingValues(this.nativeRef, _key);
        }

        private native ArrayList<String> native_getCorrespondingValues(long _nativeRef, String _key);

        @Override
        public ArrayList<TableSection> getSections()
        {
            return native_getSections(this.nativeRef);
        }

        private native ArrayList<TableSection> native_getSections(long _nativeRef);

        @Override
        public TableViewModelSpacing getSpacing()
        {
            return native_getSpacing(this.nativeRef);
        }

        private native TableViewModelSpacing native_getSpacing(long _nativeRef);

        @Override
        public Label getTitle()
        {
            return native_getTitle(this.nativeRef);
        }

        private native Label native_getTitle(long _nativeRef);

        @Override
        public void initialize()
        {
            native_initialize(this.nativeRef);
        }

        private native void native_initialize(long _nativeRef);

        @Override
        public void registerObserver(TableViewModelObserverIntf observer)
        {
            // The observer object itself is handed across; this proxy keeps no Java list of
            // observers, so registration state lives natively.
            native_registerObserver(this.nativeRef, observer);
        }

        private native void native_registerObserver(long _nativeRef, TableViewModelObserverIntf observer);

        @Override
        public void rowAccessoryToggled(TableRow row_data)
        {
            native_rowAccessoryToggled(this.nativeRef, row_data);
        }

        private native void native_rowAccessoryToggled(long _nativeRef, TableRow row_data);

        @Override
        public void rowSelected(TableRow row_data)
        {
            native_rowSelected(this.nativeRef, row_data);
        }

        private native void native_rowSelected(long _nativeRef, TableRow row_data);

        @Override
        public boolean setCorrespondingValue(String _key, String _value)
        {
            return native_setCorrespondingValue(this.nativeRef, _key, _value);
        }

        private native boolean native_setCorrespondingValue(long _nativeRef, String _key, String _value);

        @Override
        public void sliderValueChanged(TableRow row_data, float value)
        {
            // The float is forwarded as received, with no clamping or range check.
            native_sliderValueChanged(this.nativeRef, row_data, value);
        }

        private native void native_sliderValueChanged(long _nativeRef, TableRow row_data, float value);

        @Override
        public void unregisterObserver(TableViewModelObserverIntf observer)
        {
            native_unregisterObserver(this.nativeRef, observer);
        }

        private native void native_unregisterObserver(long _nativeRef, TableViewModelObserverIntf observer);
    }
}
