/*
 * Declares the saved-locations screen's operations: reads of the location list, display mode and
 * current address, and user-event calls for clicks, focus, typed text and selections by id. The
 * private CppProxy forwards each to a native method with its handle; unlike the singleton models
 * here, every forwarder first asserts the proxy is not destroyed. Every event method returns void,
 * so results come back through the SavedLocationsDelegateIntf given to setDelegate rather than
 * through return values.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.lib.userinterface.Label;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java face of the native saved-locations view model: the list of saved locations and the editor
 * that searches for a place and saves it. Each screen makes its own instance with create().
 */
@Keep
@SuppressWarnings("ALL")
public abstract class SavedLocationsViewModelIntf {
    /**
     * Passes null through to native code unchanged; removeDelegate is a distinct native entry
     * point for detaching.
     */
    public abstract void setDelegate(@Nullable SavedLocationsDelegateIntf delegate);

    public abstract void removeDelegate();

    /**
     * Returns the native-built list; each entry's id is what locationSelected takes.
     */
    @NonNull
    public abstract ArrayList<SavedLocation> getLocations();

    /**
     * Returns the same enum type that the delegate's updateDisplayMode receives.
     */
    @NonNull
    public abstract SavedLocationsDisplayMode getDisplayMode();

    /**
     * The address of the location being edited, or null when a new location is being added.
     */
    @Nullable
    public abstract Label getCurrentAddress();

    /**
     * The event calls return nothing; any resulting change, such as a new display mode or closing
     * the screen, arrives through delegate methods.
     */
    public abstract void backClicked();

    public abstract void saveClicked();

    public abstract void searchClicked();

    public abstract void searchFieldFocused();

    /**
     * Sends the whole text typed so far, not a single keystroke.
     */
    public abstract void placeNameEntered(@NonNull String text);

    /**
     * The id is that of a GeocoderResult in the candidate or search-result list.
     */
    public abstract void candidateLocationSelected(int id);

    /**
     * The id is that of a SavedLocation returned by getLocations.
     */
    public abstract void locationSelected(int id);

    /**
     * editLocation and clearLocation take an int id; nothing in Java checks that it names an
     * existing entry.
     */
    public abstract void editLocation(int id);

    public abstract void clearLocation(int id);

    /**
     * Reaches the private proxy's static native factory; the returned object's native memory is
     * freed only by _djinni_private_destroy or finalize.
     */
    @NonNull
    public static SavedLocationsViewModelIntf create() {
        return CppProxy.create();
    }

    @Keep
    private static final class CppProxy extends SavedLocationsViewModelIntf
    {
        /**
         * Native handle, non-zero by the constructor check, passed first to every native call.
         */
        private final long nativeRef;
        /**
         * Read by every forwarder's assert and flipped once by _djinni_private_destroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting a zero handle means no proxy can exist without a native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // First call: getAndSet returns false, sets true, and nativeDestroy runs; any later
            // call, including from finalize, gets true and does nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * Static native factory reached through the outer create().
         */
        public static native SavedLocationsViewModelIntf create();

        @Override
        public void setDelegate(@Nullable SavedLocationsDelegateIntf delegate)
        {
            // Checked only when Java assertions are enabled; with them on, a call after destroy
            // throws AssertionError with this message instead of reaching native code. The
            // forwarders below repeat this guard.
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_setDelegate(this.nativeRef, delegate);
        }
        private native void native_setDelegate(long _nativeRef, SavedLocationsDelegateIntf delegate);

        @Override
        public void removeDelegate()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_removeDelegate(this.nativeRef);
        }
        private native void native_removeDelegate(long _nativeRef);

        @Override
        @NonNull
        public ArrayList<SavedLocation> getLocations()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The list comes from native code; nothing on the Java side copies or filters it.
            return native_getLocations(this.nativeRef);
        }
        private native ArrayList<SavedLocation> native_getLocations(long _nativeRef);

        @Override
        @NonNull
        public SavedLocationsDisplayMode getDisplayMode()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            return native_getDisplayMode(this.nativeRef);
        }
        private native SavedLocationsDisplayMode native_getDisplayMode(long _nativeRef);

        @Override
        @Nullable
        public Label getCurrentAddress()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // A null result passes straight through; no Java default is substituted.
            return native_getCurrentAddress(this.nativeRef);
        }
        private native Label native_getCurrentAddress(long _nativeRef);

        @Override
        public void backClicked()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_backClicked(this.nativeRef);
        }
        private native void native_backClicked(long _nativeRef);

        @Override
        public void saveClicked()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_saveClicked(this.nativeRef);
        }
        private native void native_saveClicked(long _nativeRef);

        @Override
        public void searchClicked()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_searchClicked(this.nativeRef);
        }
        private native void native_searchClicked(long _nativeRef);

        @Override
        public void searchFieldFocused()
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_searchFieldFocused(this.nativeRef);
        }
        private native void native_searchFieldFocused(long _nativeRef);

        @Override
        public void placeNameEntered(@NonNull String text)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // text is forwarded as given, including an empty string; no trimming or null check
            // happens here.
            native_placeNameEntered(this.nativeRef, text);
        }
        private native void native_placeNameEntered(long _nativeRef, String text);

        @Override
        public void candidateLocationSelected(int id)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // The id goes to native code unchanged, with no range check in Java.
            native_candidateLocationSelected(this.nativeRef, id);
        }
        private native void native_candidateLocationSelected(long _nativeRef, int id);

        @Override
        public void locationSelected(int id)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_locationSelected(this.nativeRef, id);
        }
        private native void native_locationSelected(long _nativeRef, int id);

        @Override
        public void editLocation(int id)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            native_editLocation(this.nativeRef, id);
        }
        private native void native_editLocation(long _nativeRef, int id);

        @Override
        public void clearLocation(int id)
        {
            assert !this.destroyed.get() : "trying to use a destroyed object";
            // Returns nothing, so a caller that wants the updated list calls getLocations again.
            native_clearLocation(this.nativeRef, id);
        }
        private native void native_clearLocation(long _nativeRef, int id);
    }
}
