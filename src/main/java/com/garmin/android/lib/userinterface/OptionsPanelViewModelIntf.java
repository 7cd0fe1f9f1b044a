/*
 * Gives Java UI code access to an options panel whose state and behaviour live in native code.
 * Each abstract method is implemented by CppProxy, which passes the stored native pointer and the
 * arguments straight through and returns what native code hands back. Readers call getViewState
 * and getOptions to draw the panel and report user input through optionItemClicked, setDateOption
 * and setListOption. setDelegate hands a callback object to native code, and clearDelegate and
 * cleanup are forwarded the same way. The native object is released only by
 * _djinni_private_destroy or finalization, and at most once.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View model of an options panel.
 */
@Keep
public abstract class OptionsPanelViewModelIntf {
    public abstract void cleanup();

    public abstract void clearDelegate();

    public abstract VMCommandIntf expandCollapseButtonClickedCommand();

    public abstract ArrayList<OptionsPanelItem> getOptions();

    public abstract OptionsPanelViewState getViewState();

    /**
     * Options are addressed by their id string, which is passed to native code unchanged.
     */
    public abstract void optionItemClicked(String id);

    public abstract void setDateOption(String id, Date value);

    public abstract void setDelegate(OptionsPanelDelegateIntf delegate);

    /**
     * index is a position passed to native code as an int; nothing on the Java side checks its
     * range.
     */
    public abstract void setListOption(String id, int index);

    /**
     * Java handle for the native object; every call passes nativeRef to the matching native method.
     */
    @Keep
    private static final class CppProxy extends OptionsPanelViewModelIntf {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Only native code builds these proxies. A zero pointer throws here, so a proxy never
         * holds an empty handle.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        /**
         * The first call flips destroyed to true and frees the native object; later calls,
         * including the one from finalize, see true and do nothing. The forwarding methods below
         * pass nativeRef without consulting the flag, so callers must stop using the proxy before
         * destroying it.
         */
        public void _djinni_private_destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Runs when the proxy is collected without an explicit destroy; after an earlier destroy
         * it frees nothing.
         */
        protected void finalize() throws java.lang.Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void cleanup() {
            native_cleanup(this.nativeRef);
        }

        private native void native_cleanup(long _nativeRef);

        @Override
        public void clearDelegate() {
            native_clearDelegate(this.nativeRef);
        }

        private native void native_clearDelegate(long _nativeRef);

        @Override
        public VMCommandIntf expandCollapseButtonClickedCommand() {
            // Returns the VMCommandIntf that native code supplies for the expand/collapse button.
            return native_expandCollapseButtonClickedCommand(this.nativeRef);
        }

        private native VMCommandIntf native_expandCollapseButtonClickedCommand(long _nativeRef);

        @Override
        public ArrayList<OptionsPanelItem> getOptions() {
            // Every call crosses into native code, so a caller that walks the options repeatedly
            // should keep the returned list rather than fetch it again each time.
            return native_getOptions(this.nativeRef);
        }

        private native ArrayList<OptionsPanelItem> native_getOptions(long _nativeRef);

        @Override
        public OptionsPanelViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }

        private native OptionsPanelViewState native_getViewState(long _nativeRef);

        @Override
        public void optionItemClicked(String id) {
            native_optionItemClicked(this.nativeRef, id);
        }

        private native void native_optionItemClicked(long _nativeRef, String id);

        @Override
        public void setDateOption(String id, Date value) {
            native_setDateOption(this.nativeRef, id, value);
        }

        private native void native_setDateOption(long _nativeRef, String id, Date value);

        @Override
        public void setDelegate(OptionsPanelDelegateIntf delegate) {
            // The delegate object itself is passed to native code; clearDelegate is the matching
            // call that takes no argument.
            native_setDelegate(this.nativeRef, delegate);
        }

        private native void native_setDelegate(long _nativeRef, OptionsPanelDelegateIntf delegate);

        @Override
        public void setListOption(String id, int index) {
            native_setListOption(this.nativeRef, id, index);
        }

        private native void native_setListOption(long _nativeRef, String id, int index);
    }
}
