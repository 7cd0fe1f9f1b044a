/*
 * Java face of a natively implemented view model for an editor of the max block size setting.
 * createInstance returns a new proxy over a native handle, and each method forwards that handle to
 * a matching native method. A view reads getViewState to draw the status label, input and buttons.
 * It sends edits through the string command from getTextChangedCommand, sends saves through
 * getSaveButtonTappedCommand, and learns of changes through the handler set by
 * setViewStateChangedHandler. activate and deactivate are forwarded with no order enforced in
 * Java. The native object is released at most once.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manages a Max Block Size editor.
 */
@Keep
public abstract class MaxBlockSizeViewModelIntf {

    /**
     * Activate the view model.
     */
    public abstract void activate();
    /**
     * Deactivate the view model.
     */
    public abstract void deactivate();

    /**
     * The command fired when the text changes in the input.
     */
    public abstract VMStringCommandIntf getTextChangedCommand();

    /**
     * The command fired when the user requests to save.
     */
    public abstract VMCommandIntf getSaveButtonTappedCommand();

    /**
     * The current view state of the editor.
     */
    public abstract MaxBlockSizeViewState getViewState();

    /**
     * Sets the handler to be called on model changes.
     * @param handler VMEventHandlerIntf - the handler to inform view of model changes
     */
    public abstract void setViewStateChangedHandler(VMEventHandlerIntf handler);

    /**
     * Create a new view model.
     */
    public static MaxBlockSizeViewModelIntf createInstance()
    {
        // Each call asks native code for a new instance, unlike a singleton accessor.
        return CppProxy.createInstance();
    }

    @Keep
    private static final class CppProxy extends MaxBlockSizeViewModelIntf
    {
        /**
         * The native handle fixed at construction; every forwarded call passes it so that the
         * native side can find its object.
         */
        private final long nativeRef;
        /**
         * Lets both the explicit destroy and the finalizer call nativeDestroy without freeing the
         * native object twice.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle, so every proxy that exists refers to a native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Only the caller that flips the flag from false to true releases the native object;
            // later calls see true and skip it.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // The finalizer releases the native object when the proxy was never destroyed
            // explicitly.
            _djinni_private_destroy();
            super.finalize();
        }

        public static native MaxBlockSizeViewModelIntf createInstance();


        @Override
        public void activate()
        {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        @Override
        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        @Override
        public VMCommandIntf getSaveButtonTappedCommand()
        {
            return native_getSaveButtonTappedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getSaveButtonTappedCommand(long _nativeRef);

        @Override
        public VMStringCommandIntf getTextChangedCommand()
        {
            // Returns a command that takes the edited text as a string, which carries the input's
            // content to native code.
            return native_getTextChangedCommand(this.nativeRef);
        }
        private native VMStringCommandIntf native_getTextChangedCommand(long _nativeRef);

        @Override
        public MaxBlockSizeViewState getViewState()
        {
            return native_getViewState(this.nativeRef);
        }
        private native MaxBlockSizeViewState native_getViewState(long _nativeRef);

        @Override
        public void setViewStateChangedHandler(VMEventHandlerIntf handler)
        {
            // The handler is stored by native code, which calls it when the view state changes; a
            // view would then call getViewState again.
            native_setViewStateChangedHandler(this.nativeRef, handler);
        }
        private native void native_setViewStateChangedHandler(long _nativeRef, VMEventHandlerIntf handler);
    }
}
