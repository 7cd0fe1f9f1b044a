/*
 * Gives Java access to the native media library view model. The abstract class lists what the UI
 * can call, and the private CppProxy forwards every call unchanged to a native method with its
 * nativeRef handle, so all logic and state stay on the native side. The UI pulls data on demand:
 * group count, group headers, item counts and item lists per group, single items by ID, selected
 * indexes and view state. It reports user actions either as item-ID events or through the command
 * objects the getters return. Changes come back through registered
 * MediaLibraryViewModelObserverIntf instances, which are told what changed or what to reload.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class MediaLibraryViewModelIntf {
    @Keep
    public static final int SAVEDFOOTAGEGROUPINDEX = 0;
    @Keep
    public static final String OPTIONS_KEY = "media_library_options";
    /**
     * Fixed group number 1, beside saved footage at 0.
     */
    @Keep
    public static final int UNSAVEDFOOTAGEGROUPINDEX = 1;

    public abstract void activate();

    public abstract void cleanUp();

    /**
     * The flag goes unchanged to native code, which decides what it means.
     */
    public abstract void deactivate(boolean flag);

    /**
     * The item events identify footage by the ID from MediaLibraryFootageItem.getItemID, not by
     * group and item position.
     */
    public abstract void footageItemDeselected(String itemID);

    public abstract void footageItemDidEndDisplay(String itemID);

    public abstract void footageItemLongPressed(String itemID);

    public abstract void footageItemSelected(String itemID);

    /**
     * Each command getter makes a fresh native call; the Java side does not store the returned
     * command.
     */
    public abstract VMCommandIntf getAndroidBackClickedCommand();

    public abstract VMCommandIntf getBackButtonClickedCommand();

    public abstract VMCommandIntf getCancelButtonClickedCommand();

    public abstract VMCommandIntf getDeleteButtonClickedCommand();

    public abstract VMCommandIntf getFilterButtonClickedCommand();

    public abstract VMInt32CommandIntf getFilterItemClickedCommand();

    /**
     * A list view can size itself from getFootageGroupCount and getFootageItemCountForGroup, then
     * fill rows from getFootageItemsForGroup or getFootageItem. Each call reaches native code, so
     * results reflect the state at the moment of the call.
     */
    public abstract int getFootageGroupCount();

    public abstract MediaLibraryFootageGroupHeader getFootageGroupHeader(int group);

    public abstract VMInt32CommandIntf getFootageGroupHeaderSelectClicked();

    public abstract MediaLibraryFootageItem getFootageItem(String itemID);

    public abstract int getFootageItemCountForGroup(int group);

    public abstract ArrayList<MediaLibraryFootageItem> getFootageItemsForGroup(int group);

    public abstract VMCommandIntf getSelectButtonClickedCommand();

    /**
     * Returns group, item and ID triples; MediaLibraryItemIndex equality lets callers compare
     * these with indexes received in observer callbacks.
     */
    public abstract ArrayList<MediaLibraryItemIndex> getSelectedFootageItemIndexes();

    public abstract VMCommandIntf getShareButtonClickedCommand();

    public abstract VMCommandIntf getStatusButtonClickedCommand();

    public abstract MediaLibraryViewState getViewState();

    public abstract boolean isActive();

    /**
     * A registered observer receives the MediaLibraryViewModelObserverIntf callbacks;
     * unregisterMediaLibraryViewModelObserver takes the same kind of object to stop them.
     */
    public abstract void registerMediaLibraryViewModelObserver(MediaLibraryViewModelObserverIntf mediaLibraryViewModelObserverIntf);

    public abstract void unregisterMediaLibraryViewModelObserver(MediaLibraryViewModelObserverIntf mediaLibraryViewModelObserverIntf);

    public abstract void wiFiPermissionRequestDenied();

    /**
     * Delegates to the native static method; CppProxy's private constructor keeps other Java code
     * from creating instances.
     */
    public static MediaLibraryViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    /**
     * Every override is a one-line forward to the matching native_ method with nativeRef first. A
     * new method needs both the abstract declaration and a native counterpart with the same
     * argument order.
     */
    @Keep
    private static final class CppProxy extends MediaLibraryViewModelIntf {
        /**
         * Guards nativeDestroy: getAndSet lets only the first destroy, explicit or from finalize,
         * through.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Native handle, checked to be non-zero once and then reused for every call.
         */
        private final long nativeRef;

        public static native MediaLibraryViewModelIntf getSingleton();

        private native void nativeDestroy(long nativeRef);

        private native void native_activate(long nativeRef);

        private native void native_cleanUp(long nativeRef);

        private native void native_deactivate(long nativeRef, boolean flag);

        private native void native_footageItemDeselected(long nativeRef, String itemID);

        private native void native_footageItemDidEndDisplay(long nativeRef, String itemID);

        private native void native_footageItemLongPressed(long nativeRef, String itemID);

        private native void native_footageItemSelected(long nativeRef, String itemID);

        private native VMCommandIntf native_getAndroidBackClickedCommand(long nativeRef);

        private native VMCommandIntf native_getBackButtonClickedCommand(long nativeRef);

        private native VMCommandIntf native_getCancelButtonClickedCommand(long nativeRef);

        private native VMCommandIntf native_getDeleteButtonClickedCommand(long nativeRef);

        private native VMCommandIntf native_getFilterButtonClickedCommand(long nativeRef);

        private native VMInt32CommandIntf native_getFilterItemClickedCommand(long nativeRef);

        private native int native_getFootageGroupCount(long nativeRef);

        private native MediaLibraryFootageGroupHeader native_getFootageGroupHeader(long nativeRef, int group);

        private native VMInt32CommandIntf native_getFootageGroupHeaderSelectClicked(long nativeRef);

        private native MediaLibraryFootageItem native_getFootageItem(long nativeRef, String itemID);

        private native int native_getFootageItemCountForGroup(long nativeRef, int group);

        private native ArrayList<MediaLibraryFootageItem> native_getFootageItemsForGroup(long nativeRef, int group);

        private native VMCommandIntf native_getSelectButtonClickedCommand(long nativeRef);

        private native ArrayList<MediaLibraryItemIndex> native_getSelectedFootageItemIndexes(long nativeRef);

        private native VMCommandIntf native_getShareButtonClickedCommand(long nativeRef);

        private native VMCommandIntf native_getStatusButtonClickedCommand(long nativeRef);

        private native MediaLibraryViewState native_getViewState(long nativeRef);

        private native boolean native_isActive(long nativeRef);

        private native void native_registerMediaLibraryViewModelObserver(long nativeRef, MediaLibraryViewModelObserverIntf mediaLibraryViewModelObserverIntf);

        private native void native_unregisterMediaLibraryViewModelObserver(long nativeRef, MediaLibraryViewModelObserverIntf mediaLibraryViewModelObserverIntf);

        private native void native_wiFiPermissionRequestDenied(long nativeRef);

        private CppProxy(long nativeRef) {
            // A zero handle is refused before it can be stored, so the forwarding methods never
            // pass zero.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * The first call frees the native object; repeated calls do nothing.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Frees the native side during garbage collection if nothing did earlier, then runs
         * Object's finalize.
         */
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public void activate() {
            native_activate(this.nativeRef);
        }

        public void cleanUp() {
            native_cleanUp(this.nativeRef);
        }

        public void deactivate(boolean flag) {
            native_deactivate(this.nativeRef, flag);
        }

        public void footageItemDeselected(String itemID) {
            native_footageItemDeselected(this.nativeRef, itemID);
        }

        public void footageItemDidEndDisplay(String itemID) {
            native_footageItemDidEndDisplay(this.nativeRef, itemID);
        }

        public void footageItemLongPressed(String itemID) {
            native_footageItemLongPressed(this.nativeRef, itemID);
        }

        public void footageItemSelected(String itemID) {
            native_footageItemSelected(this.nativeRef, itemID);
        }

        public VMCommandIntf getAndroidBackClickedCommand() {
            return native_getAndroidBackClickedCommand(this.nativeRef);
        }

        public VMCommandIntf getBackButtonClickedCommand() {
            return native_getBackButtonClickedCommand(this.nativeRef);
        }

        public VMCommandIntf getCancelButtonClickedCommand() {
            return native_getCancelButtonClickedCommand(this.nativeRef);
        }

        public VMCommandIntf getDeleteButtonClickedCommand() {
            return native_getDeleteButtonClickedCommand(this.nativeRef);
        }

        public VMCommandIntf getFilterButtonClickedCommand() {
            return native_getFilterButtonClickedCommand(this.nativeRef);
        }

        public VMInt32CommandIntf getFilterItemClickedCommand() {
            return native_getFilterItemClickedCommand(this.nativeRef);
        }

        public int getFootageGroupCount() {
            return native_getFootageGroupCount(this.nativeRef);
        }

        /**
         * The group number is passed through as given; Java does no range check against
         * getFootageGroupCount.
         */
        public MediaLibraryFootageGroupHeader getFootageGroupHeader(int group) {
            return native_getFootageGroupHeader(this.nativeRef, group);
        }

        public VMInt32CommandIntf getFootageGroupHeaderSelectClicked() {
            return native_getFootageGroupHeaderSelectClicked(this.nativeRef);
        }

        public MediaLibraryFootageItem getFootageItem(String itemID) {
            return native_getFootageItem(this.nativeRef, itemID);
        }

        public int getFootageItemCountForGroup(int group) {
            return native_getFootageItemCountForGroup(this.nativeRef, group);
        }

        public ArrayList<MediaLibraryFootageItem> getFootageItemsForGroup(int group) {
            return native_getFootageItemsForGroup(this.nativeRef, group);
        }

        public VMCommandIntf getSelectButtonClickedCommand() {
            return native_getSelectButtonClickedCommand(this.nativeRef);
        }

        public ArrayList<MediaLibraryItemIndex> getSelectedFootageItemIndexes() {
            return native_getSelectedFootageItemIndexes(this.nativeRef);
        }

        public VMCommandIntf getShareButtonClickedCommand() {
            return native_getShareButtonClickedCommand(this.nativeRef);
        }

        public VMCommandIntf getStatusButtonClickedCommand() {
            return native_getStatusButtonClickedCommand(this.nativeRef);
        }

        public MediaLibraryViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }

        public boolean isActive() {
            return native_isActive(this.nativeRef);
        }

        public void registerMediaLibraryViewModelObserver(MediaLibraryViewModelObserverIntf observer) {
            native_registerMediaLibraryViewModelObserver(this.nativeRef, observer);
        }

        public void unregisterMediaLibraryViewModelObserver(MediaLibraryViewModelObserverIntf observer) {
            native_unregisterMediaLibraryViewModelObserver(this.nativeRef, observer);
        }

        public void wiFiPermissionRequestDenied() {
            native_wiFiPermissionRequestDenied(this.nativeRef);
        }
    }
}
