/*
 * Exposes the text-to-speech settings view model to Java through an abstract API implemented by
 * the nested CppProxy, which forwards each call to a native object named by a long handle. An
 * instance comes from createInstance rather than a shared accessor. A caller sets a
 * view-state-changed handler, reads the view state and the string commands for the radio, play and
 * audio-file buttons, and reads or writes the engine selection. activate and deactivate pass
 * straight through, and the proxy releases its native object at most once, via
 * _djinni_private_destroy or finalization.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class TTSSettingsViewModelIntf {

    /**
     * @return
     *      Instance of TTSSettingsViewModelIntf
     */
    public static TTSSettingsViewModelIntf createInstance() {
        // The native side builds and returns the proxy; no Java code here constructs one directly.
        return CppProxy.createInstance();
    }

    /**
     * Sets the view state changed handler
     * @param handler
     *      The handler to be set
     */
    public abstract void setViewStateChangedHandler(VMEventHandlerIntf handler);

    /**
     * Gets the commands
     */

    public abstract VMStringCommandIntf getRadioButtonClickedCommand();

    public abstract VMStringCommandIntf getPlayButtonClickedCommand();

    public abstract VMStringCommandIntf getGenerateAudioFileButtonClickedCommand();

    public abstract EngineType getEngineSelection();

    /**
     * The chosen engine goes to the native object, which getEngineSelection reads back from; the
     * proxy keeps no copy in Java.
     */
    public abstract void setEngineSelection(EngineType engineType);

    /**
     * Get the View State
     * @return The ViewState
     */
    public abstract TTSSettingsViewState getViewState();

    public abstract void activate();

    public abstract void deactivate();

    @Keep
    private static final class CppProxy extends TTSSettingsViewModelIntf
    {
        /**
         * Handle to the native view model, passed as the first argument of every native call.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Rejects a zero handle so the proxy never wraps a missing native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy() {
            // Only the first caller flips the flag from false and frees the native object; later
            // or concurrent calls, including the one from finalize, do nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            // Releases the native object when the proxy is garbage collected, unless it was
            // already destroyed explicitly.
            _djinni_private_destroy();
            super.finalize();
        }
        public static native TTSSettingsViewModelIntf createInstance();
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
        public void setViewStateChangedHandler(VMEventHandlerIntf handler) {
            native_setViewStateChangedHandler(this.nativeRef, handler);
        }
        private native void native_setViewStateChangedHandler(long _nativeRef, VMEventHandlerIntf handler);

        @Override
        public VMStringCommandIntf getRadioButtonClickedCommand() {
            return native_getRadioButtonClickedCommand(this.nativeRef);
        }
        private native VMStringCommandIntf native_getRadioButtonClickedCommand(long _nativeRef);

        @Override
        public VMStringCommandIntf getPlayButtonClickedCommand() {
            return native_getPlayButtonClickedCommand(this.nativeRef);
        }
        private native VMStringCommandIntf native_getPlayButtonClickedCommand(long _nativeRef);

        @Override
        public VMStringCommandIntf getGenerateAudioFileButtonClickedCommand() {
            return native_getGenerateAudioFileButtonClickedCommand(this.nativeRef);
        }
        private native VMStringCommandIntf native_getGenerateAudioFileButtonClickedCommand(long _nativeRef);

        @Override
        public EngineType getEngineSelection() {
            return native_getEngineSelection(this.nativeRef);
        }
        private native EngineType native_getEngineSelection(long _nativeRef);

        @Override
        public void setEngineSelection(EngineType engineType) {
            native_setEngineSelection(this.nativeRef, engineType);
        }
        private native void native_setEngineSelection(long _nativeRef, EngineType engineType);

        @Override
        public TTSSettingsViewState getViewState() {
            return native_getViewState(this.nativeRef);
        }
        private native TTSSettingsViewState native_getViewState(long _nativeRef);
    }
}
