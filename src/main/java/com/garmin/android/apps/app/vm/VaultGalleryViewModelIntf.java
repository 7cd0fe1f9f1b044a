/*
 * Declares the gallery screen's view model as an abstract API. A private proxy backs it and
 * forwards every call to a native object identified by a long handle. A caller gets the instance
 * through getSingleton, reads the view state and the media list, and fetches command objects to
 * execute on user input. It also registers and unregisters observer objects with the native side.
 * The Java layer imposes no order on activate, deactivate and cleanUp; each call simply forwards,
 * and the proxy releases its native object at most once, either on an explicit destroy call or at
 * finalization.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** A view model for the video gallery.
 */
@Keep
public abstract class VaultGalleryViewModelIntf {
    /** The options key for the vault overview */
    @Keep
    public final static String OPTIONS_KEY = "vault_overview_options";
    /** Get the current view state */
    public abstract VaultGalleryViewState getViewState();
    /** Get the current media in the gallery */
    public abstract ArrayList<VaultMediaItem> getMedia();
    /** A review footage command */
    public abstract VMCommandIntf reviewFootageClickedCommand();
    /** A marketing button command */
    public abstract VMCommandIntf marketingButtonClickedCommand();
    /** A back command */
    public abstract VMCommandIntf backClickedCommand();
    /** A select command */
    public abstract VMCommandIntf selectButtonClickedCommand();
    /** An upload now command */
    public abstract VMInt32CommandIntf uploadNowClickedCommand();
    /** A delete selected command */
    public abstract VMCommandIntf deleteClickedCommand();
    /** A select close command */
    public abstract VMCommandIntf selectCloseButtonClickedCommand();
    /** An item clicked command */
    public abstract VMInt32CommandIntf itemClickedCommand();
    /** An item long pressed command */
    public abstract VMInt32CommandIntf itemLongPressedCommand();


    /** Register an observer to respond to view model events */
    public abstract void registerViewModelObserver(VaultGalleryViewModelObserverIntf observer);
    /** Unregister an observer to respond to view model events */
    public abstract void unregisterViewModelObserver(VaultGalleryViewModelObserverIntf observer);

    /** Activates the view */
    public abstract void activate();
    /** Deactivates the view */
    public abstract void deactivate();
    /** Cleanup for view tear down */
    public abstract void cleanUp();
    /** singleton getter */
    public static VaultGalleryViewModelIntf getSingleton() {
        // Delegates to the proxy's native static method, so native code decides which instance is
        // returned; nothing is cached on the Java side.
        return VaultGalleryViewModelIntf.CppProxy.getSingleton();
    }


    /**
     * Private proxy whose every override passes the stored handle to a matching private native
     * method and returns the result untouched; besides the handle it only keeps the destroyed
     * flag.
     */
    @Keep
    private static final class CppProxy extends VaultGalleryViewModelIntf {
        /**
         * Handle to the native object, fixed at construction and passed as the first argument of
         * every native call.
         */
        private final long nativeRef;
        /**
         * Guards release so that nativeDestroy runs once, even if destroy is called repeatedly,
         * from several threads, or again from finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, and nothing in this class calls it, so instances arrive from native code such
         * as getSingleton; a zero handle is rejected with a RuntimeException before the field is
         * set.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            // getAndSet returns the previous flag atomically, so the first caller sees false and
            // frees the native object, and every later caller sees true and does nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Calls destroy when the proxy is collected, so a proxy that was never explicitly
         * destroyed still releases its native object; if destroy already ran, the flag makes this
         * a no-op.
         */
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native VaultGalleryViewModelIntf getSingleton();

        @Override
        public ArrayList<VaultMediaItem> getMedia() {
            // Returns whatever list native code builds; Java keeps no copy, so each call goes to
            // native code again.
            return native_getMedia(this.nativeRef);
        }
        private native ArrayList<VaultMediaItem> native_getMedia(long _nativeRef);

        @Override
        public VaultGalleryViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }
        private native VaultGalleryViewState native_getViewState(long _nativeRef);

        @Override
        public VMCommandIntf reviewFootageClickedCommand() {
            return native_reviewFootageClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_reviewFootageClickedCommand(long _nativeRef);

        @Override
        public VMCommandIntf backClickedCommand() {
            return native_backClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_backClickedCommand(long _nativeRef);

        @Override
        public VMCommandIntf selectButtonClickedCommand() {
            return native_selectButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_selectButtonClickedCommand(long _nativeRef);

        @Override
        public VMCommandIntf marketingButtonClickedCommand() {
            return native_marketingButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_marketingButtonClickedCommand(long _nativeRef);

        @Override
        public VMInt32CommandIntf uploadNowClickedCommand() {
            // Returns the integer-typed command type, the same type that itemClickedCommand and
            // itemLongPressedCommand return, unlike the plain commands.
            return native_uploadNowClickedCommand(this.nativeRef);
        }
        private native VMInt32CommandIntf native_uploadNowClickedCommand(long _nativeRef);

        @Override
        public VMCommandIntf deleteClickedCommand() {
            return native_deleteClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_deleteClickedCommand(long _nativeRef);

        @Override
        public VMCommandIntf selectCloseButtonClickedCommand() {
            return native_selectCloseButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_selectCloseButtonClickedCommand(long _nativeRef);

        @Override
        public VMInt32CommandIntf itemClickedCommand() {
            return native_itemClickedCommand(this.nativeRef);
        }
        private native VMInt32CommandIntf native_itemClickedCommand(long _nativeRef);

        @Override
        public VMInt32CommandIntf itemLongPressedCommand() {
            return native_itemLongPressedCommand(this.nativeRef);
        }
        private native VMInt32CommandIntf native_itemLongPressedCommand(long _nativeRef);

        @Override
        public void registerViewModelObserver(VaultGalleryViewModelObserverIntf observer) {
            // Registration and removal are handled entirely in native code; the proxy keeps no
            // observer list of its own.
            native_registerViewModelObserver(this.nativeRef, observer);
        }
        private native void native_registerViewModelObserver(long _nativeRef, VaultGalleryViewModelObserverIntf observer);

        @Override
        public void unregisterViewModelObserver(VaultGalleryViewModelObserverIntf observer) {
            native_unregisterViewModelObserver(this.nativeRef, observer);
        }
        private native void native_unregisterViewModelObserver(long _nativeRef, VaultGalleryViewModelObserverIntf observer);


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
        public void cleanUp() {
            // cleanUp does not set the destroyed flag, so the native object is still released
            // separately by destroy or finalize.
            native_cleanUp(this.nativeRef);
        }
        private native void native_cleanUp(long _nativeRef);
    }
}
