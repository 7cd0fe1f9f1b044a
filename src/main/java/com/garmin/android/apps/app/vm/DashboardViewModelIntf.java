/*
 * Declares a dashboard view model as an abstract API and backs it with a proxy. Each API method of
 * the proxy forwards to a native function, passing the stored native reference first. getSingleton
 * obtains the instance from native code. Callers read state through getViewState and
 * getTransitionInfo, fetch VMCommandIntf objects for controls, register callbacks through the set
 * methods, and drive activate, deactivate and cleanup. The Java side keeps no state beyond the
 * reference and a destroyed flag, so all behaviour lives in native code.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;
import com.garmin.android.lib.userinterface.VMStringEventHandlerIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callers code against this abstract type. The only concrete subclass shown is the nested proxy,
 * and its private constructor keeps Java code outside this class body from creating one.
 */
@Keep
public abstract class DashboardViewModelIntf {
    /**
     * activate, deactivate and cleanup take no arguments and return nothing. This layer adds no
     * checks, so any order or repetition of these calls passes straight through to native code.
     */
    public abstract void activate();

    public abstract void cleanup();

    public abstract void deactivate();

    /**
     * Each get...Command method returns a VMCommandIntf from native code on every call. Nothing is
     * cached in Java, so whether repeated calls yield the same object depends on the native side.
     */
    public abstract VMCommandIntf getAddDeviceButtonCommand();

    public abstract VMCommandIntf getAddVehicleDismissCommand();

    public abstract VMCommandIntf getAddVehicleLaunchCommand();

    public abstract VMCommandIntf getAppRedirectCardDismissButtonClickedCommand();

    public abstract VMCommandIntf getAppRedirectCardPrimaryButtonClickedCommand();

    public abstract VMCommandIntf getBackgroundLocationPermissionCardDismissButtonClickedCommand();

    public abstract VMCommandIntf getBackgroundLocationPermissionCardPrimaryButtonClickedCommand();

    public abstract VMCommandIntf getBluetoothPermissionCardPrimaryButtonClickedCommand();

    public abstract VMCommandIntf getCalibrateAudioButtonCommand();

    public abstract VMCommandIntf getDismissAlexaAppCardButtonCommand();

    public abstract VMCommandIntf getDismissAudioCalibrationCardButtonCommand();

    public abstract VMCommandIntf getDismissNoLTECardCommand();

    public abstract VMCommandIntf getLaunchAlexaAppButtonCommand();

    public abstract VMCommandIntf getLocationPermissionCardDismissButtonClickedCommand();

    public abstract VMCommandIntf getLocationPermissionCardPrimaryButtonClickedCommand();

    public abstract VMCommandIntf getNavBarLeftButtonCommand();

    public abstract VMCommandIntf getNavBarRightButtonCommand();

    public abstract VMCommandIntf getSavedPlacesButtonCommand();

    /**
     * Takes a non-null string and may return null. The androidx annotations inform lint and Kotlin
     * callers but are not enforced at run time, so a null argument would still be passed on.
     */
    @Nullable
    public abstract String getSsoLoginCredentialId(@NonNull String value);

    public abstract VMCommandIntf getTheftAlertDismissButtonClickedCommand();

    public abstract VMCommandIntf getTheftAlertPrimaryButtonClickedCommand();

    /**
     * Declared non-null, yet the value comes straight from native code with no Java check, so that
     * promise rests on the native implementation.
     */
    @NonNull
    public abstract DashboardTransitionInfo getTransitionInfo();

    public abstract VMCommandIntf getViewPlansButtonCommand();

    /**
     * Unlike getTransitionInfo, the view state carries no nullability annotation, so callers get
     * no compile-time hint either way.
     */
    public abstract DashboardViewState getViewState();

    public abstract VMCommandIntf getWhereToButtonCommand();

    public abstract VMCommandIntf getWiFiConfigurationNeededCardActionButtonCommand();

    public abstract VMCommandIntf getWiFiPermissionCardPrimaryButtonClickedCommand();

    /**
     * The answer is produced by native code on each call; no Java field mirrors it.
     */
    public abstract boolean isActive();

    /**
     * Each set...Handler passes the callback object to native code. This class keeps no Java
     * reference to the handler.
     */
    public abstract void setEnableBluetoothPermissionHandler(@NonNull VMEventHandlerIntf handler);

    public abstract void setEnableLocationPermissionHandler(@NonNull VMEventHandlerIntf handler);

    public abstract void setLaunchAlexaAppHandler(@NonNull VMEventHandlerIntf handler);

    public abstract void setLocationServicesDisabledHandler(@NonNull VMEventHandlerIntf handler);

    public abstract void setOpenAppSettingsHandler(@NonNull VMEventHandlerIntf handler);

    /**
     * This setter and setTransitionToWebViewHandler are the only two that take a
     * VMStringEventHandlerIntf instead of a VMEventHandlerIntf.
     */
    public abstract void setOpenHighlightedDeviceSetupHandler(@NonNull VMStringEventHandlerIntf handler);

    public abstract void setRequestBackgroundLocationPermissionHandler(@NonNull VMEventHandlerIntf handler);

    public abstract void setRequestWiFiPermissionHandler(@NonNull VMEventHandlerIntf handler);

    public abstract void setTransitionToViewHandler(@NonNull VMEventHandlerIntf handler);

    public abstract void setTransitionToWebViewHandler(@NonNull VMStringEventHandlerIntf handler);

    public abstract void setViewStateChangedHandler(@NonNull VMEventHandlerIntf handler);

    @NonNull
    public static DashboardViewModelIntf getSingleton() {
        return CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends DashboardViewModelIntf {
        /**
         * Becomes true once destruction has run, so nativeDestroy is never called twice for the
         * same reference.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Opaque native handle, final and checked non-zero at construction. It is passed unchanged
         * to every instance-level native call.
         */
        private final long nativeRef;

        /**
         * Static, so it takes no reference; the object it returns is built on the native side.
         */
        public static native DashboardViewModelIntf getSingleton();

        private native void nativeDestroy(long nativeRef);

        private native void native_activate(long nativeRef);

        private native void native_cleanup(long nativeRef);

        private native void native_deactivate(long nativeRef);

        /**
         * Every native_ method is private and takes nativeRef first. JNI binds them by class,
         * package and method name unless they are registered explicitly, so renaming any of these
         * can break the link to native code.
         */
        private native VMCommandIntf native_getAddDeviceButtonCommand(long nativeRef);

        private native VMCommandIntf native_getAddVehicleDismissCommand(long nativeRef);

        private native VMCommandIntf native_getAddVehicleLaunchCommand(long nativeRef);

        private native VMCommandIntf native_getAppRedirectCardDismissButtonClickedCommand(long nativeRef);

        private native VMCommandIntf native_getAppRedirectCardPrimaryButtonClickedCommand(long nativeRef);

        private native VMCommandIntf native_getBackgroundLocationPermissionCardDismissButtonClickedCommand(long nativeRef);

        private native VMCommandIntf native_getBackgroundLocationPermissionCardPrimaryButtonClickedCommand(long nativeRef);

        private native VMCommandIntf native_getBluetoothPermissionCardPrimaryButtonClickedCommand(long nativeRef);

        private native VMCommandIntf native_getCalibrateAudioButtonCommand(long nativeRef);

        private native VMCommandIntf native_getDismissAlexaAppCardButtonCommand(long nativeRef);

        private native VMCommandIntf native_getDismissAudioCalibrationCardButtonCommand(long nativeRef);

        private native VMCommandIntf native_getDismissNoLTECardCommand(long nativeRef);

        private native VMCommandIntf native_getLaunchAlexaAppButtonCommand(long nativeRef);

        private native VMCommandIntf native_getLocationPermissionCardDismissButtonClickedCommand(long nativeRef);

        private native VMCommandIntf native_getLocationPermissionCardPrimaryButtonClickedCommand(long nativeRef);

        private native VMCommandIntf native_getNavBarLeftButtonCommand(long nativeRef);

        private native VMCommandIntf native_getNavBarRightButtonCommand(long nativeRef);

        private native VMCommandIntf native_getSavedPlacesButtonCommand(long nativeRef);

        /**
         * Apart from the handler setters, this is the only native method that takes an argument
         * besides nativeRef.
         */
        private native String native_getSsoLoginCredentialId(long nativeRef, String value);

        private native VMCommandIntf native_getTheftAlertDismissButtonClickedCommand(long nativeRef);

        private native VMCommandIntf native_getTheftAlertPrimaryButtonClickedCommand(long nativeRef);

        private native DashboardTransitionInfo native_getTransitionInfo(long nativeRef);

        private native VMCommandIntf native_getViewPlansButtonCommand(long nativeRef);

        private native DashboardViewState native_getViewState(long nativeRef);

        private native VMCommandIntf native_getWhereToButtonCommand(long nativeRef);

        private native VMCommandIntf native_getWiFiConfigurationNeededCardActionButtonCommand(long nativeRef);

        private native VMCommandIntf native_getWiFiPermissionCardPrimaryButtonClickedCommand(long nativeRef);

        private native boolean native_isActive(long nativeRef);

        private native void native_setEnableBluetoothPermissionHandler(long nativeRef, VMEventHandlerIntf handler);

        private native void native_setEnableLocationPermissionHandler(long nativeRef, VMEventHandlerIntf handler);

        private native void native_setLaunchAlexaAppHandler(long nativeRef, VMEventHandlerIntf handler);

        private native void native_setLocationServicesDisabledHandler(long nativeRef, VMEventHandlerIntf handler);

        private native void native_setOpenAppSettingsHandler(long nativeRef, VMEventHandlerIntf handler);

        private native void native_setOpenHighlightedDeviceSetupHandler(long nativeRef, VMStringEventHandlerIntf handler);

        private native void native_setRequestBackgroundLocationPermissionHandler(long nativeRef, VMEventHandlerIntf handler);

        private native void native_setRequestWiFiPermissionHandler(long nativeRef, VMEventHandlerIntf handler);

        private native void native_setTransitionToViewHandler(long nativeRef, VMEventHandlerIntf handler);

        private native void native_setTransitionToWebViewHandler(long nativeRef, VMStringEventHandlerIntf handler);

        private native void native_setViewStateChangedHandler(long nativeRef, VMEventHandlerIntf handler);

        /**
         * A zero reference is rejected with a RuntimeException, so no native call can ever receive
         * it from this proxy.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void _djinni_private_destroy() {
            // getAndSet makes check-and-mark a single atomic step. Two racing threads, or an
            // explicit call followed by finalize, therefore free the native object only once.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void activate() {
            // The lifecycle calls never touch the destroyed flag. cleanup is separate from
            // _djinni_private_destroy and does not release the native handle on the Java side.
            native_activate(this.nativeRef);
        }

        @Override
        public void cleanup() {
            native_cleanup(this.nativeRef);
        }

        @Override
        public void deactivate() {
            native_deactivate(this.nativeRef);
        }

        @Override
        public VMCommandIntf getAddDeviceButtonCommand() {
            // This and the command getters below return whatever native code produces, with no
            // null check or wrapping.
            return native_getAddDeviceButtonCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getAddVehicleDismissCommand() {
            return native_getAddVehicleDismissCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getAddVehicleLaunchCommand() {
            return native_getAddVehicleLaunchCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getAppRedirectCardDismissButtonClickedCommand() {
            return native_getAppRedirectCardDismissButtonClickedCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getAppRedirectCardPrimaryButtonClickedCommand() {
            return native_getAppRedirectCardPrimaryButtonClickedCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getBackgroundLocationPermissionCardDismissButtonClickedCommand() {
            return native_getBackgroundLocationPermissionCardDismissButtonClickedCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getBackgroundLocationPermissionCardPrimaryButtonClickedCommand() {
            return native_getBackgroundLocationPermissionCardPrimaryButtonClickedCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getBluetoothPermissionCardPrimaryButtonClickedCommand() {
            return native_getBluetoothPermissionCardPrimaryButtonClickedCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getCalibrateAudioButtonCommand() {
            return native_getCalibrateAudioButtonCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getDismissAlexaAppCardButtonCommand() {
            return native_getDismissAlexaAppCardButtonCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getDismissAudioCalibrationCardButtonCommand() {
            return native_getDismissAudioCalibrationCardButtonCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getDismissNoLTECardCommand() {
            return native_getDismissNoLTECardCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getLaunchAlexaAppButtonCommand() {
            return native_getLaunchAlexaAppButtonCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getLocationPermissionCardDismissButtonClickedCommand() {
            return native_getLocationPermissionCardDismissButtonClickedCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getLocationPermissionCardPrimaryButtonClickedCommand() {
            return native_getLocationPermissionCardPrimaryButtonClickedCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getNavBarLeftButtonCommand() {
            return native_getNavBarLeftButtonCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getNavBarRightButtonCommand() {
            return native_getNavBarRightButtonCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getSavedPlacesButtonCommand() {
            return native_getSavedPlacesButtonCommand(this.nativeRef);
        }

        @Override
        @Nullable
        public String getSsoLoginCredentialId(@NonNull String value) {
            // The string is passed through as-is, and a null result from native code reaches the
            // caller unchanged, as the @Nullable return allows.
            return native_getSsoLoginCredentialId(this.nativeRef, value);
        }

        @Override
        public VMCommandIntf getTheftAlertDismissButtonClickedCommand() {
            return native_getTheftAlertDismissButtonClickedCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getTheftAlertPrimaryButtonClickedCommand() {
            return native_getTheftAlertPrimaryButtonClickedCommand(this.nativeRef);
        }

        @Override
        @NonNull
        public DashboardTransitionInfo getTransitionInfo() {
            // No conversion happens here: the native method's signature returns a ready
            // DashboardTransitionInfo object.
            return native_getTransitionInfo(this.nativeRef);
        }

        @Override
        public VMCommandIntf getViewPlansButtonCommand() {
            return native_getViewPlansButtonCommand(this.nativeRef);
        }

        @Override
        public DashboardViewState getViewState() {
            // Each call asks native code again; the Java side holds no copy of the view state.
            return native_getViewState(this.nativeRef);
        }

        @Override
        public VMCommandIntf getWhereToButtonCommand() {
            return native_getWhereToButtonCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getWiFiConfigurationNeededCardActionButtonCommand() {
            return native_getWiFiConfigurationNeededCardActionButtonCommand(this.nativeRef);
        }

        @Override
        public VMCommandIntf getWiFiPermissionCardPrimaryButtonClickedCommand() {
            return native_getWiFiPermissionCardPrimaryButtonClickedCommand(this.nativeRef);
        }

        @Override
        public boolean isActive() {
            // No Java field caches this value; every call crosses into native code.
            return native_isActive(this.nativeRef);
        }

        @Override
        public void setEnableBluetoothPermissionHandler(@NonNull VMEventHandlerIntf handler) {
            // From here on, each handler setter forwards the callback object directly. A null
            // handler is not rejected on the Java side despite @NonNull.
            native_setEnableBluetoothPermissionHandler(this.nativeRef, handler);
        }

        @Override
        public void setEnableLocationPermissionHandler(@NonNull VMEventHandlerIntf handler) {
            native_setEnableLocationPermissionHandler(this.nativeRef, handler);
        }

        @Override
        public void setLaunchAlexaAppHandler(@NonNull VMEventHandlerIntf handler) {
            native_setLaunchAlexaAppHandler(this.nativeRef, handler);
        }

        @Override
        public void setLocationServicesDisabledHandler(@NonNull VMEventHandlerIntf handler) {
            native_setLocationServicesDisabledHandler(this.nativeRef, handler);
        }

        @Override
        public void setOpenAppSettingsHandler(@NonNull VMEventHandlerIntf handler) {
            native_setOpenAppSettingsHandler(this.nativeRef, handler);
        }

        @Override
        public void setOpenHighlightedDeviceSetupHandler(@NonNull VMStringEventHandlerIntf handler) {
            // The parameter type is part of the native method's JNI signature. Switching it to
            // VMEventHandlerIntf would mean changing both the Java declaration and the native
            // implementation.
            native_setOpenHighlightedDeviceSetupHandler(this.nativeRef, handler);
        }

        @Override
        public void setRequestBackgroundLocationPermissionHandler(@NonNull VMEventHandlerIntf handler) {
            native_setRequestBackgroundLocationPermissionHandler(this.nativeRef, handler);
        }

        @Override
        public void setRequestWiFiPermissionHandler(@NonNull VMEventHandlerIntf handler) {
            native_setRequestWiFiPermissionHandler(this.nativeRef, handler);
        }

        @Override
        public void setTransitionToViewHandler(@NonNull VMEventHandlerIntf handler) {
            native_setTransitionToViewHandler(this.nativeRef, handler);
        }

        @Override
        public void setTransitionToWebViewHandler(@NonNull VMStringEventHandlerIntf handler) {
            // Like the device-setup setter, this one forwards a VMStringEventHandlerIntf rather
            // than a VMEventHandlerIntf.
            native_setTransitionToWebViewHandler(this.nativeRef, handler);
        }

        @Override
        public void setViewStateChangedHandler(@NonNull VMEventHandlerIntf handler) {
            // Adding an API method needs three pieces: an abstract declaration in the outer class,
            // a private native_ declaration, and an override here that passes nativeRef.
            native_setViewStateChangedHandler(this.nativeRef, handler);
        }
    }
}
