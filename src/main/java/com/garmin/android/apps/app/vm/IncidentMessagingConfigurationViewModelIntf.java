package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View model for ipc config
 */
@Keep
public abstract class IncidentMessagingConfigurationViewModelIntf {

    /**
     * Activate this view model.
     */
    public abstract void activate();

    /**
     * Clean up.
     */
    public abstract void cleanUp();

    /**
     * Called when a contact is chosen from the contact picker from phone
     * @param pickedcontact The contact
     */
    public abstract void contactChosenFromPhone(IncidentMessagingContact pickedcontact);

    /**
     * Deactivate this view model.
     */
    public abstract void deactivate();

    /**
     * Create an instance of the view model
     * @return The view model
     */
    public static IncidentMessagingConfigurationViewModelIntf createInstance() {
        // The instance is created natively; the returned object wraps a native handle rather than
        // holding any Java-side state.
        return CppProxy.createInstance();
    }

    /**
     * Get the add emergency contact button clicked command
     * @return The add emergency contact button clicked command
     */
    public abstract VMCommandIntf getAddEmergencyContactButtonClickedCommand();

    /**
     * Get the back button clicked command
     * @return The back button clicked command
     */
    public abstract VMCommandIntf getBackButtonClickedCommand();

    /**
     * Get the contact row clicked command
     * @return The contact row clicked command
     */
    public abstract VMStringCommandIntf getContactRowClickedCommand();

    /**
     * The command for the continue button clicked
     * @return The continue button command
     */
    public abstract VMCommandIntf getContinueButtonClickedCommand();

    /**
     * Get the name changed command
     * @return The name changed command
     */
    public abstract VMStringCommandIntf getNameChangedCommand();

    /**
     * Get the name text input finished editing command
     * @return The name text input finished editing command
     */
    public abstract VMCommandIntf getNameEditingFinishedCommand();

    /**
     * Get the name text input started editing command
     * @return The name text input started editing command
     */
    public abstract VMCommandIntf getNameEditingStartedCommand();

    /**
     * Get the send button clicked command
     * @return The send button clicked command
     */
    public abstract VMStringCommandIntf getSendButtonClickedCommand();

    /**
     * Get the set up lte button clicked command
     * @return The set up lte button clicked command
     */
    public abstract VMCommandIntf getSetUpLteButtonClickedCommand();

    /**
     * Get the view state
     * @return The view state
     */
    public abstract IncidentMessagingConfigurationViewState getViewState();

    /**
     * Set the close incident messaging view handler
     * @param closeIncidentMessagingViewHandler The handler
     */
    public abstract void setCloseIncidentMessagingViewHandler(VMEventHandlerIntf closeIncidentMessagingViewHandler);

    /**
     * Set the go to lte subscription setup handler
     * @param goToLteSubscriptionSetupHandler The handler
     */
    public abstract void setGoToLteSubscriptionSetupHandler(VMEventHandlerIntf goToLteSubscriptionSetupHandler);

    /**
     * Set the go to phone settings handler
     * @param goToPhoneSettingsHandler The handler
     */
    public abstract void setGoToPhoneSettingsHandler(VMEventHandlerIntf goToPhoneSettingsHandler);

    /**
     * Set the show contact picker handler
     * @param showContactPickerHandler The handler
     */
    public abstract void setShowContactPickerHandler(VMEventHandlerIntf showContactPickerHandler);

    /**
     * Set the show contact view handler
     * @param showContactViewHandler The handler
     */
    public abstract void setShowContactViewHandler(VMEventHandlerIntf showContactViewHandler);

    /**
     * Set the view state changed handler
     * @param viewStateChangedHandler The handler
     */
    public abstract void setViewStateChangedHandler(VMEventHandlerIntf viewStateChangedHandler);

    /**
     * Show the permission denied dialog
     */
    public abstract void showPermissionsDeniedDialog();

    @Keep
    private static final class CppProxy extends IncidentMessagingConfigurationViewModelIntf
    {
        /**
         * Handle to the native object; it stays fixed for the proxy's lifetime and is passed to
         * every native call.
         */
        private final long nativeRef;
        /**
         * Guards against releasing the native object twice when explicit destroy and finalization
         * both run.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Only native code constructs proxies, passing the handle of the object it owns.
         */
        private CppProxy(long nativeRef)
        {
            // A zero handle means no native object; failing here keeps later calls from passing
            // zero into native code.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Implemented natively; it returns a proxy bound to a new native view model.
         */
        public static native IncidentMessagingConfigurationViewModelIntf createInstance();

        private native void nativeDestroy(long nativeRef);
        /**
         * Releases the native object once; later calls are no-ops because getAndSet returns true
         * after the first.
         */
        public void _djinni_private_destroy()
        {
            // getAndSet makes the check and the marking one atomic step, so two threads cannot
            // both release.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Finalization is the fallback release path if no one called destroy explicitly; its
         * timing is up to the garbage collector.
         */
        protected void finalize() throws java.lang.Throwable
        {
            // Destroy runs before the superclass finalizer so the native object is released even
            // if that call throws.
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void activate()
        {
            // Calls after the native object is released still pass the stale handle; nothing on
            // the Java side checks the destroyed flag here.
            native_activate(this.nativeRef);
        }
        private native void native_activate(long _nativeRef);

        @Override
        public void cleanUp()
        {
            native_cleanUp(this.nativeRef);
        }
        private native void native_cleanUp(long _nativeRef);

        @Override
        public void contactChosenFromPhone(IncidentMessagingContact pickedcontact)
        {
            // The Java contact object is handed to native code, which converts it on its side of
            // the boundary.
            native_contactChosenFromPhone(this.nativeRef, pickedcontact);
        }
        private native void native_contactChosenFromPhone(long _nativeRef, IncidentMessagingContact pickedcontact);

        @Override
        public void deactivate()
        {
            native_deactivate(this.nativeRef);
        }
        private native void native_deactivate(long _nativeRef);

        @Override
        public VMCommandIntf getAddEmergencyContactButtonClickedCommand()
        {
            return native_getAddEmergencyContactButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getAddEmergencyContactButtonClickedCommand(long _nativeRef);

        @Override
        public VMCommandIntf getBackButtonClickedCommand()
        {
            return native_getBackButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getBackButtonClickedCommand(long _nativeRef);

        @Override
        public VMStringCommandIntf getContactRowClickedCommand()
        {
            return native_getContactRowClickedCommand(this.nativeRef);
        }
        private native VMStringCommandIntf native_getContactRowClickedCommand(long _nativeRef);

        @Override
        public VMCommandIntf getContinueButtonClickedCommand()
        {
            return native_getContinueButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getContinueButtonClickedCommand(long _nativeRef);

        @Override
        public VMStringCommandIntf getNameChangedCommand()
        {
            return native_getNameChangedCommand(this.nativeRef);
        }
        private native VMStringCommandIntf native_getNameChangedCommand(long _nativeRef);

        @Override
        public VMCommandIntf getNameEditingFinishedCommand()
        {
            return native_getNameEditingFinishedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getNameEditingFinishedCommand(long _nativeRef);

        @Override
        public VMCommandIntf getNameEditingStartedCommand()
        {
            return native_getNameEditingStartedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getNameEditingStartedCommand(long _nativeRef);

        @Override
        public VMStringCommandIntf getSendButtonClickedCommand()
        {
            return native_getSendButtonClickedCommand(this.nativeRef);
        }
        private native VMStringCommandIntf native_getSendButtonClickedCommand(long _nativeRef);

        @Override
        public VMCommandIntf getSetUpLteButtonClickedCommand()
        {
            return native_getSetUpLteButtonClickedCommand(this.nativeRef);
        }
        private native VMCommandIntf native_getSetUpLteButtonClickedCommand(long _nativeRef);

        @Override
        public IncidentMessagingConfigurationViewState getViewState()
        {
            // Each call returns the view state as native code reports it now; callers should fetch
            // it again after a change notification.
            return native_getViewState(this.nativeRef);
        }
        private native IncidentMessagingConfigurationViewState native_getViewState(long _nativeRef);

        @Override
        public void setCloseIncidentMessagingViewHandler(VMEventHandlerIntf closeIncidentMessagingViewHandler)
        {
            // Handlers registered here are kept by native code, which invokes them as events
            // occur.
            native_setCloseIncidentMessagingViewHandler(this.nativeRef, closeIncidentMessagingViewHandler);
        }
        private native void native_setCloseIncidentMessagingViewHandler(long _nativeRef, VMEventHandlerIntf closeIncidentMessagingViewHandler);

        @Override
        public void setGoToLteSubscriptionSetupHandler(VMEventHandlerIntf goToLteSubscriptionSetupHandler)
        {
            native_setGoToLteSubscriptionSetupHandler(this.nativeRef, goToLteSubscriptionSetupHandler);
        }
        private native void native_setGoToLteSubscriptionSetupHandler(long _nativeRef, VMEventHandlerIntf goToLteSubscriptionSetupHandler);

        @Override
        public void setGoToPhoneSettingsHandler(VMEventHandlerIntf goToPhoneSettingsHandler)
        {
            native_setGoToPhoneSettingsHandler(this.nativeRef, goToPhoneSettingsHandler);
        }
        private native void native_setGoToPhoneSettingsHandler(long _nativeRef, VMEventHandlerIntf goToPhoneSettingsHandler);

        @Override
        public void setShowContactPickerHandler(VMEventHandlerIntf showContactPickerHandler)
        {
            native_setShowContactPickerHandler(this.nativeRef, showContactPickerHandler);
        }
        private native void native_setShowContactPickerHandler(long _nativeRef, VMEventHandlerIntf showContactPickerHandler);

        @Override
        public void setShowContactViewHandler(VMEventHandlerIntf showContactViewHandler)
        {
            native_setShowContactViewHandler(this.nativeRef, showContactViewHandler);
        }
        private native void native_setShowContactViewHandler(long _nativeRef, VMEventHandlerIntf showContactViewHandler);

        @Override
        public void setViewStateChangedHandler(VMEventHandlerIntf viewStateChangedHandler)
        {
            // Registering this handler is how the UI learns it must re-read the view state.
            native_setViewStateChangedHandler(this.nativeRef, viewStateChangedHandler);
        }
        private native void native_setViewStateChangedHandler(long _nativeRef, VMEventHandlerIntf viewStateChangedHandler);

        @Override
        public void showPermissionsDeniedDialog()
        {
            native_showPermissionsDeniedDialog(this.nativeRef);
        }
        private native void native_showPermissionsDeniedDialog(long _nativeRef);
    }
}
