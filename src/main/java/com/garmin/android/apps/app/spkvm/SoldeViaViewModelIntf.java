/*
 * Exposes a multi-step setup and verification view model to Java; the private CppProxy forwards
 * each call to native code with a stored handle and converts nothing on the Java side. Most setup
 * pages pair a view-state getter with a call that reports the page done or a choice made, and
 * beginSetup plus begin, complete and cancel calls drive verification. A delegate set with
 * setDelegate and dropped with removeDelegate links the model back to the caller. create is marked
 * @Nullable, so callers must handle a null result, and the proxy frees its native peer at most
 * once.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
/** interface SoldeViaViewModelIntf */
public abstract class SoldeViaViewModelIntf {

    /**
     * Unlike the card view models, neither setDelegate nor the getters carry nullness marks, so
     * the Java side states no rule about null here.
     */
    public abstract void setDelegate(SoldeViaDelegateIntf delegate);
    public abstract void removeDelegate();

    public abstract void activate();
    public abstract void deactivate();


    public abstract SoldeViaInitialViewState getSetupInitialViewState();

    public abstract void setupInitialComplete();


    /**
     * Returns SoldeViaInitialViewState, the same type as getSetupInitialViewState, so the initial
     * and instruction pages share one state type.
     */
    public abstract SoldeViaInitialViewState getSetupInstructionViewState();

    public abstract void setupInstructionsComplete();


    public abstract SoldeViaOptionsViewState getSetupOptionsViewState();

    /**
     * The int index goes to native code as is; the Java side checks no range, so valid values are
     * whatever the native side accepts.
     */
    public abstract void optionSelected(int index);


    /**
     * config picks which help page to describe and showBack is forwarded unchanged;
     * getConfigurationHelpType turns an int index into the AudioConfigurationType this method
     * takes.
     */
    public abstract SoldeViaHelpViewState getSetupHelpViewState(AudioConfigurationType config, boolean showBack);

    public abstract AudioConfigurationType getConfigurationHelpType(int index);


    public abstract SoldeViaCalibrateViewState getSetupCalibrateViewState();

    public abstract void beginSetup();


    public abstract SoldeViaConfirmationViewState getSetupConfirmationViewState();

    /**
     * Takes an int index like optionSelected; Java performs no range check before handing it over.
     */
    public abstract void confirmationComplete(int index);


    /**
     * The three verification calls take no arguments and return nothing, so their outcomes can
     * reach Java only through a later getter call or the delegate.
     */
    public abstract void beginVerification();

    public abstract void verificationComplete();

    public abstract void cancelVerification();


    public abstract void cleanup();

    /**
     * Reports the answer to a recording-permission request as a boolean; no Java state keeps it.
     */
    public abstract void recordingPermissionResponse(boolean userGrantedRecordingPermission);

    public static @Nullable SoldeViaViewModelIntf create() {
        return CppProxy.create();
    }

    //--------------------------------------------------------------------------
    // Private implementation details.
    //--------------------------------------------------------------------------

    @Keep
    private static final class CppProxy extends SoldeViaViewModelIntf
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Native code reaches this private constructor with its handle; a zero handle is
            // refused with a RuntimeException so no native call receives it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Atomic getAndSet lets only the first of the explicit and finalizer calls free the
            // peer.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable
        {
            // Frees the native peer when collected unless already freed.
            _djinni_private_destroy();
            super.finalize();
        }

        public void setDelegate(SoldeViaDelegateIntf delegate)
        {
            native_setDelegate(this.nativeRef, delegate);
        }
        private native void native_setDelegate(long _nativeRef, SoldeViaDelegateIntf delegate);

        public void removeDelegate()
        {
            native_removeDelegate(this.nativeRef);
        }
        private native void native_removeDelegate(long _nativeRef);

        public void activate()
        {
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        public SoldeViaInitialViewState getSetupInitialViewState()
        {
            return native_getSetupInitialViewState(this.nativeRef);
        }
        private native SoldeViaInitialViewState native_getSetupInitialViewState(long _nativeRef);

        public void setupInitialComplete()
        {
            native_setupInitialComplete(this.nativeRef);
        }
        private native void native_setupInitialComplete(long _nativeRef);

        public SoldeViaInitialViewState getSetupInstructionViewState()
        {
            return native_getSetupInstructionViewState(this.nativeRef);
        }
        private native SoldeViaInitialViewState native_getSetupInstructionViewState(long _nativeRef);

        public void setupInstructionsComplete()
        {
            native_setupInstructionsComplete(this.nativeRef);
        }
        private native void native_setupInstructionsComplete(long _nativeRef);

        public SoldeViaOptionsViewState getSetupOptionsViewState()
        {
            return native_getSetupOptionsViewState(this.nativeRef);
        }
        private native SoldeViaOptionsViewState native_getSetupOptionsViewState(long _nativeRef);

        public void optionSelected(int index)
        {
            native_optionSelected(this.nativeRef, index);
        }
        private native void native_optionSelected(long _nativeRef, int index);

        public SoldeViaHelpViewState getSetupHelpViewState(AudioConfigurationType config, boolean showBack)
        {
            return native_getSetupHelpViewState(this.nativeRef, config, showBack);
        }
        private native SoldeViaHelpViewState native_getSetupHelpViewState(long _nativeRef, AudioConfigurationType config, boolean showBack);

        /**
         * Maps an index to an AudioConfigurationType entirely in native code; the result is what
         * getSetupHelpViewState takes as config.
         */
        public AudioConfigurationType getConfigurationHelpType(int index)
        {
            return native_getConfigurationHelpType(this.nativeRef, index);
        }
        private native AudioConfigurationType native_getConfigurationHelpType(long _nativeRef, int index);

        public SoldeViaCalibrateViewState getSetupCalibrateViewState()
        {
            return native_getSetupCalibrateViewState(this.nativeRef);
        }
        private native SoldeViaCalibrateViewState native_getSetupCalibrateViewState(long _nativeRef);

        public void beginSetup()
        {
            native_beginSetup(this.nativeRef);
        }
        private native void native_beginSetup(long _nativeRef);

        public SoldeViaConfirmationViewState getSetupConfirmationViewState()
        {
            return native_getSetupConfirmationViewState(this.nativeRef);
        }
        private native SoldeViaConfirmationViewState native_getSetupConfirmationViewState(long _nativeRef);

        public void confirmationComplete(int index)
        {
            native_confirmationComplete(this.nativeRef, index);
        }
        private native void native_confirmationComplete(long _nativeRef, int index);

        public void beginVerification()
        {
            native_beginVerification(this.nativeRef);
        }
        private native void native_beginVerification(long _nativeRef);

        public void verificationComplete()
        {
            native_verificationComplete(this.nativeRef);
        }
        private native void native_verificationComplete(long _nativeRef);

        public void cancelVerification()
        {
            native_cancelVerification(this.nativeRef);
        }
        private native void native_cancelVerification(long _nativeRef);

        public void cleanup()
        {
            native_cleanup(this.nativeRef);
        }
        private native void native_cleanup(long _nativeRef);

        public void recordingPermissionResponse(boolean userGrantedRecordingPermission)
        {
            native_recordingPermissionResponse(this.nativeRef, userGrantedRecordingPermission);
        }
        private native void native_recordingPermissionResponse(long _nativeRef, boolean userGrantedRecordingPermission);

        public static native SoldeViaViewModelIntf create();
    }
}
