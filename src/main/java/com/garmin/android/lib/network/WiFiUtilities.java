package com.garmin.android.lib.network;

import androidx.annotation.Keep;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Managed; Centralized access point for all Wi-Fi utilities.
 */
@Keep
public abstract class WiFiUtilities
{
    /**
     * Returns the info getter held by the native side, which comes from initWiFiPlatformUtils.
     */
    public static WiFiInfoGetterIntf wifiInfoGetter()
    {
        return CppProxy.wifiInfoGetter();
    }

    /**
     * Broadcasts requests for SSID lists
     */
    public static void requestSsidList()
    {
        CppProxy.requestSsidList();
    }

    /**
     * Set the platform WiFi info getter interface to allow the platform to know how to monitoring and reading
     * of WiFi information. This is for use with @see WiFiMonitor and @see WiFiReader. This method must be called
     * in the startup procedure of the platform before initializing any WiFi utilities
     * in the platform Wi-Fi and hotspot functionalities
     * @param aInfoGetter WiFi info getter interface to allow a singular interface to report the available information
     * @param aMonitor WiFi information monitor that listens to changes in Wi-Fi information like enabling and disabling
     * @param aSwitcher WiFi Switcher to communicate, manage, and validate Wi-Fi connections
     * @param aSsidList Centralized location of the list of available SSIDs
     */
    public static void initWiFiPlatformUtils(WiFiInfoGetterIntf aInfoGetter, WiFiMonitorIntf aMonitor, WiFiSwitcherIntf aSwitcher, AvailableWifiListGetterIntf aSsidList)
    {
        // Hands the four platform implementations to native code; per the doc above this must
        // happen during startup before other Wi-Fi utilities are used.
        CppProxy.initWiFiPlatformUtils(aInfoGetter, aMonitor, aSwitcher, aSsidList);
    }

    /**
     * Registers a Wi-Fi event listener with the @see WiFiMonitor object
     * @param aListener listener registration depending on definitions of WiFiObserverIntf
     */
    public static void registerWiFiObserver(WiFiObserverIntf aListener)
    {
        // Registration is kept on the native side; pair it with unregisterWiFiObserver using the
        // same object.
        CppProxy.registerWiFiObserver(aListener);
    }

    /**
     * Unregisters a Wi-Fi event listener with the @see WiFiMonitor object
     * @param aListener listener unregistration
     */
    public static void unregisterWiFiObserver(WiFiObserverIntf aListener)
    {
        CppProxy.unregisterWiFiObserver(aListener);
    }

    /**
     * Registers a SSID list result listener
     * @param aListener listener registration depending on definitions of AvailableWifiListGetterObserverIntf
     */
    public static void registerSsidObserver(AvailableWifiListGetterObserverIntf aListener)
    {
        // Pair with unregisterSsidObserver using the same listener object.
        CppProxy.registerSsidObserver(aListener);
    }

    /**
     * Unregisters a SSID list result listener
     * @param aListener listener unregistration
     */
    public static void unregisterSsidObserver(AvailableWifiListGetterObserverIntf aListener)
    {
        CppProxy.unregisterSsidObserver(aListener);
    }

    /**
     * Initiates (if necessary) a connection to the specified Wi-Fi network.
     * @param aSSID The network's service set identifier
     * @param aPassword The network password
     * @param aNetworkType The network security type
     */
    public static void requestWiFiSwitch(String aSSID, String aPassword, WiFiSecurityType aNetworkType)
    {
        // Forwards to native code, which routes the request to the switcher given at init.
        CppProxy.requestWiFiSwitch(aSSID, aPassword, aNetworkType);
    }

    /**
     * @return whether this platform requires system wifi to be enabled in order to switch networks
     */
    public static boolean requiresSystemWifiEnabled()
    {
        return CppProxy.requiresSystemWifiEnabled();
    }

    /**
     * @return whether we should background the app when switching
     */
    public static boolean wifiSwitchBackgroundsApp()
    {
        return CppProxy.wifiSwitchBackgroundsApp();
    }

    /**
     * @return whether there is a VPN running on the system
     */
    public static boolean isVpnRunning()
    {
        return CppProxy.isVpnRunning();
    }

    /**
     * Requests a connection to Android's Wi-Fi for use with Internet.
     */
    public static void requestInternetConnection()
    {
        CppProxy.requestInternetConnection();
    }

    /**
     * Cancels a pending Wi-Fi switch.
     */
    public static void cancelWifiSwitch()
    {
        CppProxy.cancelWifiSwitch();
    }

    /**
     * Registers a Wi-Fi switch result listener.
     */
    public static void registerWifiSwitcherObserver(WiFiSwitcherObserverIntf aListener)
    {
        // Pair with unregisterWifiSwitcherObserver using the same listener object.
        CppProxy.registerWifiSwitcherObserver(aListener);
    }

    /**
     * Unregisters a Wi-Fi switch result listener.
     */
    public static void unregisterWifiSwitcherObserver(WiFiSwitcherObserverIntf aListener)
    {
        CppProxy.unregisterWifiSwitcherObserver(aListener);
    }

    /**
     * Answer comes from native code.
     */
    public static boolean is5gSupported()
    {
        return CppProxy.is5gSupported();
    }

    /**
     * Every public static method of the outer class delegates to a static native method here; the
     * instance fields follow the shared native-proxy pattern.
     */
    @Keep
    private static final class CppProxy extends WiFiUtilities
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            // A zero handle would point at no native object, so construction fails at once.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }
        private native void nativeDestroy(long nativeRef);
        public void _djinni_private_destroy()
        {
            // Atomic flag so nativeDestroy runs only once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Frees the native object if it was never destroyed explicitly.
            _djinni_private_destroy();
            super.finalize();
        }
        /**
         * The native method names and signatures must stay matched to the native bindings;
         * renaming or reordering parameters breaks the link at runtime.
         */
        public static native WiFiInfoGetterIntf wifiInfoGetter();
        public static native void requestSsidList();
        public static native void initWiFiPlatformUtils(WiFiInfoGetterIntf aInfoGetter, WiFiMonitorIntf aMonitor, WiFiSwitcherIntf aSwitcher, AvailableWifiListGetterIntf aSSIDList);
        public static native void registerWiFiObserver(WiFiObserverIntf aListener);
        public static native void unregisterWiFiObserver(WiFiObserverIntf aListener);
        public static native void registerSsidObserver(AvailableWifiListGetterObserverIntf aListener);
        public static native void unregisterSsidObserver(AvailableWifiListGetterObserverIntf aListener);
        public static native void requestWiFiSwitch(String aSSID, String aPassword, WiFiSecurityType aNetworkType);
        public static native boolean requiresSystemWifiEnabled();
        public static native boolean wifiSwitchBackgroundsApp();
        public static native boolean isVpnRunning();
        public static native void requestInternetConnection();
        public static native void cancelWifiSwitch();
        public static native void registerWifiSwitcherObserver(WiFiSwitcherObserverIntf aListener);
        public static native void unregisterWifiSwitcherObserver(WiFiSwitcherObserverIntf aListener);
        public static native boolean is5gSupported();
    }
}
