package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ButtonTextComponent;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.View;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Singleton interface to access static view states of the app.
 */
@Keep
public abstract class StaticViewStateProviderIntf {
    /** @return view state for the device network selection component. */
    public abstract DeviceNetworkSelectionViewState getDeviceNetworkSelectionView();

    /**
     * @return view to represent the background for the friendly name.
     */
    public abstract View getFriendlyNameBackgroundView();

    /** @return view state for the location picker component. */
    public abstract LocationPickerViewState getLocationPickerView();

    /**
     * @return resources used on the media notification.
     */
    public abstract MediaNotificationResources getMediaNotificationResources();

    /**
     * Gets the view state for an open source display component.
     *
     * @param openSourceJsonString the open source data.
     * @return view state for that component.
     */
    public abstract OpenSourceViewState getOpenSourceView(String openSourceJsonString);

    /** @return view state for the progress component. */
    public abstract ProgressViewState getProgressView();

    /** @return view state for the saved locations table. */
    public abstract SavedLocationsTableViewState getSavedLocationsTableView();

    /**
     * Returns a section view state.
     */
    public abstract SettingsSectionViewState getSettingsSectionViewState();

    /**
     * Button text component style for the settings title.
     *
     * @param appID Identifier for the requesting app.
     * @return button text component style.
     */
    public abstract ButtonTextComponent getSettingsTitleButtonTextComponentStyle(String appID);

    /**
     * Retrieve a settings view.
     *
     * @return settings view.
     */
    public abstract SettingsViewState getSettingsView(Label titleLabel,
                                                      boolean hideAndroidNavBar,
                                                      boolean hideBackgroundPage,
                                                      boolean hideBackgroundImage,
                                                      boolean hideSettingSectionBackground,
                                                      String applicationId);

    /**
     * @return view of a themed page background.
     */
    public abstract View getThemedPageBackground();

    /** @return view state for a web view component. */
    public abstract WebViewState getWebView();

    /**
     * Updates the title text of the given settings navigation bar.
     *
     * @param navBar Navigation bar that title will be updated for.
     * @param title Title to assign to the given navigation bar.
     * @return The updated navigation bar.
     */
    public abstract NavigationBar updateSettingsNavBarTitleText(NavigationBar navBar, String title);

    /**
     * Obtains the singleton instance of this interface.
     * @return the singleton instance.
     */
    public static StaticViewStateProviderIntf getSingleton() {
        // Resolved natively; all view states below come from the native side through this proxy.
        return StaticViewStateProviderIntf.CppProxy.getSingleton();
    }

    @Keep
    private static final class CppProxy extends StaticViewStateProviderIntf
    {
        /**
         * Native handle; every forwarded call passes it so native code can find its object.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused because each forwarded call would otherwise hand native
            // code an invalid handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Releases the native peer; it is called only through the once-only guard below.
         */
        private native void nativeDestroy(long nativeRef);
        private native DeviceNetworkSelectionViewState native_getDeviceNetworkSelectionView(long _nativeRef);
        @Override
        public DeviceNetworkSelectionViewState getDeviceNetworkSelectionView()
        {
            return native_getDeviceNetworkSelectionView(this.nativeRef);
        }
        private native View native_getFriendlyNameBackgroundView(long _nativeRef);
        @Override
        public View getFriendlyNameBackgroundView()
        {
            return native_getFriendlyNameBackgroundView(this.nativeRef);
        }
        private native LocationPickerViewState native_getLocationPickerView(long _nativeRef);
        @Override
        public LocationPickerViewState getLocationPickerView()
        {
            return native_getLocationPickerView(this.nativeRef);
        }
        private native MediaNotificationResources native_getMediaNotificationResources(long _nativeRef);
        @Override
        public MediaNotificationResources getMediaNotificationResources()
        {
            return native_getMediaNotificationResources(this.nativeRef);
        }
        /**
         * The JSON text is passed through unparsed; parsing and handling of malformed input happen
         * natively.
         */
        private native OpenSourceViewState native_getOpenSourceView(long _nativeRef, String openSourceJsonString);
        @Override
        public OpenSourceViewState getOpenSourceView(String openSourceJsonString)
        {
            return native_getOpenSourceView(this.nativeRef, openSourceJsonString);
        }
        private native ProgressViewState native_getProgressView(long _nativeRef);
        @Override
        public ProgressViewState getProgressView()
        {
            return native_getProgressView(this.nativeRef);
        }
        private native SavedLocationsTableViewState native_getSavedLocationsTableView(long _nativeRef);
        @Override
        public SavedLocationsTableViewState getSavedLocationsTableView()
        {
            return native_getSavedLocationsTableView(this.nativeRef);
        }
        private native SettingsSectionViewState native_getSettingsSectionViewState(long _nativeRef);
        @Override
        public SettingsSectionViewState getSettingsSectionViewState()
        {
            return native_getSettingsSectionViewState(this.nativeRef);
        }
        private native ButtonTextComponent native_getSettingsTitleButtonTextComponentStyle(long _nativeRef, String appID);
        @Override
        public ButtonTextComponent getSettingsTitleButtonTextComponentStyle(String appID)
        {
            return native_getSettingsTitleButtonTextComponentStyle(this.nativeRef, appID);
        }
        /**
         * Flags and identifier are forwarded in the same order as the Java signature; reordering
         * them on either side would silently swap hide options, since four adjacent arguments
         * share the boolean type.
         */
        private native SettingsViewState native_getSettingsView(long _nativeRef, Label titleLabel, boolean hideAndroidNavBar, boolean hideBackgroundPage, boolean hideBackgroundImage, boolean hideSettingSectionBackground, String applicationId);
        @Override
        public SettingsViewState getSettingsView(Label titleLabel, boolean hideAndroidNavBar, boolean hideBackgroundPage, boolean hideBackgroundImage, boolean hideSettingSectionBackground, String applicationId)
        {
            return native_getSettingsView(this.nativeRef, titleLabel, hideAndroidNavBar, hideBackgroundPage, hideBackgroundImage, hideSettingSectionBackground, applicationId);
        }
        private native View native_getThemedPageBackground(long _nativeRef);
        @Override
        public View getThemedPageBackground()
        {
            return native_getThemedPageBackground(this.nativeRef);
        }
        private native WebViewState native_getWebView(long _nativeRef);
        @Override
        public WebViewState getWebView()
        {
            return native_getWebView(this.nativeRef);
        }
        /**
         * The result is the navigation bar returned by native code, which may be a different
         * object from the one passed in.
         */
        private native NavigationBar native_updateSettingsNavBarTitleText(long _nativeRef, NavigationBar navBar, String title);
        @Override
        public NavigationBar updateSettingsNavBarTitleText(NavigationBar navBar, String title)
        {
            return native_updateSettingsNavBarTitleText(this.nativeRef, navBar, title);
        }

        /**
         * Static native factory; the returned proxy wraps a native handle created there.
         */
        public static native StaticViewStateProviderIntf getSingleton();

        public void _djinni_private_destroy()
        {
            // getAndSet(true) returns the previous value, so only the first caller sees false and
            // destroys the native peer.
            boolean _djinni_already_destroyed = this.destroyed.getAndSet(true);
            if (!_djinni_already_destroyed)
                nativeDestroy(this.nativeRef);
        }

        /**
         * Finalization is a fallback release for proxies that were never destroyed explicitly.
         */
        @Override
        protected void finalize() throws Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
