package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Interface for view models to handle text input actions and responding to the those actions
 */
@Keep
@SuppressWarnings("ConstantConditions")
public abstract class TextInputInteractionIntf
{
    /**
     * Determine if the submission action associated with contents and begin validation if it passes local checks
     */
    public abstract boolean allowSubmission(String current_text);

    /**
     * Removes the strong reference held by the view model for the delegate
     */
    public abstract void clearDelegate();

    /**
     * Notify the view model that the done button on the virtual or physical keyboard was pressed
     */
    public abstract void donePressed();

    /**
     * TextField validationUpdates
     */
    public abstract void registerDelegate(TextInputInteractionDelegateIntf delegate);

    /**
     * Determine if the view model is okay with contents appliing the potential change/delta
     */
    public abstract boolean shouldChangeCharacters(Range change, String current_text, String replacement_text);

    /**
     * Notify the view model that the textfield's contents have been updated
     */
    public abstract void textChanged(String current_text);

    /**
     * Java handle that forwards every call to the native object through nativeRef.
     */
    @Keep
    private static final class CppProxy extends TextInputInteractionIntf
    {
        /**
         * Non-zero native handle; the constructor rejects zero.
         */
        private final long nativeRef;
        /**
         * Ensures the native object is destroyed at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Fails at construction rather than passing a zero handle to native code later.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        /**
         * Idempotent; the finalizer and an explicit call may both reach this method.
         */
        public void _djinni_private_destroy()
        {
            // The atomic swap means only the first caller, even across threads, frees the native
            // side.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Fallback release if no explicit destroy happened; timing depends on the garbage
         * collector.
         */
        protected void finalize() throws Throwable
        {
            this._djinni_private_destroy();
            super.finalize();
        }

        @Override
        public boolean allowSubmission(String current_text)
        {
            return native_allowSubmission(this.nativeRef, current_text);
        }

        private native boolean native_allowSubmission(long _nativeRef, String current_text);

        @Override
        public void clearDelegate()
        {
            native_clearDelegate(this.nativeRef);
        }

        private native void native_clearDelegate(long _nativeRef);

        @Override
        public void donePressed()
        {
            native_donePressed(this.nativeRef);
        }

        private native void native_donePressed(long _nativeRef);

        /**
         * The delegate is passed to native code; per the clearDelegate doc, the view model keeps a
         * strong reference until clearDelegate is called.
         */
        @Override
        public void registerDelegate(TextInputInteractionDelegateIntf delegate)
        {
            native_registerDelegate(this.nativeRef, delegate);
        }

        private native void native_registerDelegate(long _nativeRef, TextInputInteractionDelegateIntf delegate);

        /**
         * The boolean result comes from native code; the Range is passed through without checks.
         */
        @Override
        public boolean shouldChangeCharacters(Range change, String current_text, String replacement_text)
        {
            return native_shouldChangeCharacters(this.nativeRef, change, current_text, replacement_text);
        }

        private native boolean native_shouldChangeCharacters(long _nativeRef, Range change, String current_text, String replacement_text);

        @Override
        public void textChanged(String current_text)
        {
            native_textChanged(this.nativeRef, current_text);
        }

        private native void native_textChanged(long _nativeRef, String current_text);
    }
}
