/*
 * The abstract class defines the view-model for a "where to" destination screen, and its private
 * proxy forwards every call to a native object. `getSingleton` gets an instance from native code.
 * The UI then reports user actions such as taps, text entry and row or index selections, and reads
 * back lists of places and a `WhereToViewState` snapshot. A delegate is handed over with
 * `setDelegate` and taken back with `removeDelegate`. The proxy releases its native object at most
 * once, either through an explicit destroy call or when the garbage collector finalizes it.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class WhereToViewModelIntf {
    public abstract void activate();

    public abstract VMCommandIntf backCommand();

    public abstract void candidateSelected(int p_indexPath);

    public abstract void cleanup();

    public abstract void deactivate();

    public abstract ArrayList<PlaceRecord> getCandidateLocations();

    public abstract ArrayList<PlaceRecord> getRecentLocations();

    public abstract ArrayList<SavedPlaceRecord> getSavedLocations();

    public abstract ArrayList<PlaceRecord> getSearchResults();

    public abstract WhereToViewState getViewState();

    public abstract void goClicked();

    public abstract void placeNameEntered(String p_text);

    public abstract void readMoreTapped();

    public abstract void recentSelected(int p_row);

    public abstract void removeDelegate();

    public abstract void savedLocationSelected(int p_row);

    public abstract void searchClicked();

    public abstract void searchFieldFocused();

    public abstract void searchResultSelected(int p_resultIndex);

    public abstract void setAndroidSearchBarSpinnerVisibility(boolean p_isVisible);

    public abstract void setDelegate(WhereToDelegateIntf p_delegate);

    public abstract void setDisplayMode(WhereToDisplayMode p_displayMode);

    public abstract void shareLocationLatLongSelected(int p_latitude, int p_longitude, String p_name);

    public abstract void shareLocationSearchSelected(String p_searchString);

    /**
     * The instance comes straight from the native side. Nothing in Java creates or caches it here,
     * so each call asks native code again.
     */
    public static WhereToViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends WhereToViewModelIntf {
        /**
         * Opaque handle to the native object. It is passed as the first argument to every
         * `native_` method and is never zero once construction succeeds.
         */
        private final long nativeRef;

        /**
         * Shared between explicit destruction and the finalizer, which may run on another thread.
         * The atomic flag makes sure only one of them frees the native object.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * The constructor is private and no Java code calls it, so instances come from native
         * code. A zero handle is rejected because every forwarded call would otherwise hand that
         * zero to native code.
         */
        private CppProxy(long nativeRef) { if (nativeRef == 0) throw new RuntimeException("nativeRef is zero"); this.nativeRef = nativeRef; }

        public static native WhereToViewModelIntf getSingleton();

        private native void nativeDestroy(long nativeRef);
        /**
         * `getAndSet(true)` returns the previous value, so only the first caller sees false. For
         * example, if this method is called explicitly and the finalizer runs later, the first
         * call frees the native object and the second sees true and skips `nativeDestroy`.
         */
        public void _djinni_private_destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Frees the native object when the proxy is garbage-collected, unless an explicit destroy
         * already did. `super.finalize()` still runs afterwards.
         */
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Each override follows the same pattern: it passes `nativeRef` and its arguments
         * unchanged to the matching native method. No null or range checks happen on the Java
         * side, so any validation of row indexes, strings or enums is left to native code.
         */
        @Override
        public void activate()
        {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        @Override
        public VMCommandIntf backCommand()
        {
            return native_backCommand(this.nativeRef);
        }
        private native VMCommandIntf native_backCommand(long _nativeRef);

        /**
         * `p_indexPath` is a plain int, passed through as given. Like the other selection calls,
         * nothing here checks it against the size of any list.
         */
        @Override
        public void candidateSelected(int p_indexPath)
        {
            native_candidateSelected(this.nativeRef, p_indexPath);
        }
        private native void native_candidateSelected(long _nativeRef, int p_indexPath);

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

        /**
         * The candidate, recent and search-result lists hold `PlaceRecord` items, while
         * `getSavedLocations` uses `SavedPlaceRecord`. Whatever list native code returns is passed
         * straight back to the caller.
         */
        @Override
        public ArrayList<PlaceRecord> getCandidateLocations()
        {
            return native_getCandidateLocations(this.nativeRef);
        }
        private native ArrayList<PlaceRecord> native_getCandidateLocations(long _nativeRef);

        @Override
        public ArrayList<PlaceRecord> getRecentLocations()
        {
            return native_getRecentLocations(this.nativeRef);
        }
        private native ArrayList<PlaceRecord> native_getRecentLocations(long _nativeRef);

        @Override
        public ArrayList<SavedPlaceRecord> getSavedLocations()
        {
            return native_getSavedLocations(this.nativeRef);
        }
        private native ArrayList<SavedPlaceRecord> native_getSavedLocations(long _nativeRef);

        @Override
        public ArrayList<PlaceRecord> getSearchResults()
        {
            return native_getSearchResults(this.nativeRef);
        }
        private native ArrayList<PlaceRecord> native_getSearchResults(long _nativeRef);

        /**
         * Every field of `WhereToViewState` is final, so a returned snapshot keeps the same
         * references for its whole life. To see a changed state, call this method again.
         */
        @Override
        public WhereToViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native WhereToViewState native_getViewState(long _nativeRef);

        @Override
        public void goClicked()
        {
            native_goClicked(this.nativeRef);
        }
        private native void native_goClicked(long _nativeRef);

        @Override
        public void placeNameEntered(String p_text)
        {
            native_placeNameEntered(this.nativeRef, p_text);
        }
        private native void native_placeNameEntered(long _nativeRef, String p_text);

        @Override
        public void readMoreTapped()
        {
            native_readMoreTapped(this.nativeRef);
        }
        private native void native_readMoreTapped(long _nativeRef);

        @Override
        public void recentSelected(int p_row)
        {
            native_recentSelected(this.nativeRef, p_row);
        }
        private native void native_recentSelected(long _nativeRef, int p_row);

        @Override
        public void removeDelegate()
        {
            native_removeDelegate(this.nativeRef);
        }
        private native void native_removeDelegate(long _nativeRef);

        @Override
        public void savedLocationSelected(int p_row)
        {
            native_savedLocationSelected(this.nativeRef, p_row);
        }
        private native void native_savedLocationSelected(long _nativeRef, int p_row);

        @Override
        public void searchClicked()
        {
            native_searchClicked(this.nativeRef);
        }
        private native void native_searchClicked(long _nativeRef);

        @Override
        public void searchFieldFocused()
        {
            native_searchFieldFocused(this.nativeRef);
        }
        private native void native_searchFieldFocused(long _nativeRef);

        @Override
        public void searchResultSelected(int p_resultIndex)
        {
            native_searchResultSelected(this.nativeRef, p_resultIndex);
        }
        private native void native_searchResultSelected(long _nativeRef, int p_resultIndex);

        /**
         * Only a boolean crosses to native code. The spinner itself appears in the view state as
         * `mAndroidSearchBarSpinner`.
         */
        @Override
        public void setAndroidSearchBarSpinnerVisibility(boolean p_isVisible)
        {
            native_setAndroidSearchBarSpinnerVisibility(this.nativeRef, p_isVisible);
        }
        private native void native_setAndroidSearchBarSpinnerVisibility(long _nativeRef, boolean p_isVisible);

        /**
         * Hands the Java delegate object to native code. `removeDelegate` is the matching call and
         * takes no argument.
         */
        @Override
        public void setDelegate(WhereToDelegateIntf p_delegate)
        {
            native_setDelegate(this.nativeRef, p_delegate);
        }
        private native void native_setDelegate(long _nativeRef, WhereToDelegateIntf p_delegate);

        @Override
        public void setDisplayMode(WhereToDisplayMode p_displayMode)
        {
            native_setDisplayMode(this.nativeRef, p_displayMode);
        }
        private native void native_setDisplayMode(long _nativeRef, WhereToDisplayMode p_displayMode);

        /**
         * Latitude and longitude are passed as ints together with a name, without conversion.
         */
        @Override
        public void shareLocationLatLongSelected(int p_latitude, int p_longitude, String p_name)
        {
            native_shareLocationLatLongSelected(this.nativeRef, p_latitude, p_longitude, p_name);
        }
        private native void native_shareLocationLatLongSelected(long _nativeRef, int p_latitude, int p_longitude, String p_name);

        @Override
        public void shareLocationSearchSelected(String p_searchString)
        {
            native_shareLocationSearchSelected(this.nativeRef, p_searchString);
        }
        private native void native_shareLocationSearchSelected(long _nativeRef, String p_searchString);
    }
}
