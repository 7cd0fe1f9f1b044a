/*
 * Stand-in for the app's native engine (the "gecko" libraries, which can't be had here): Robolectric
 * shadows of the CppProxy classes in the folders below whose static natives the app reaches
 * (written by stubs/gen_engine_shadows.py), listed under shadows= in
 * src/test/resources/robolectric.properties. Not app code; used only under Robolectric. App types
 * are named with @ClassName and looked up by name, so that this file compiles whatever part of the
 * app is built.
 * Folders: com/garmin/android/apps/app/trouble, com/garmin/android/apps/app/wifi,
 *   com/garmin/android/apps/app/bugreporter, com/garmin/android/lib/bugreporter,
 *   com/garmin/android/lib/download, com/garmin/android/lib/network
 */
package stubs.engine;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Each nested class answers the static natives of one CppProxy: getSingleton() gives the one
 * stand-in of its Intf, create...() a new one; every other static native goes to
 * {@link Engine#staticCall}, which records it and keeps what the Java side hands in.
 */
public final class NetworkEngineShadows {
    private NetworkEngineShadows() {
    }

    /** Static natives of com.garmin.android.apps.app.bugreporter.BugReporterViewModelFactoryIntf. */
    @Implements(className = "com.garmin.android.apps.app.bugreporter.BugReporterViewModelFactoryIntf$CppProxy", isInAndroidSdk = false)
    public static final class BugReporterViewModelFactoryIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.bugreporter.BugReporterViewModelIntf") Object create(@ClassName("com.garmin.android.lib.bugreporter.BugReporterInfo") Object info, java.lang.String prefillDescription, boolean submitImmediately) {
            return Engine.staticCall(Engine.type("com.garmin.android.apps.app.bugreporter.BugReporterViewModelFactoryIntf"), "create", Engine.type("com.garmin.android.lib.bugreporter.BugReporterViewModelIntf"), info, prefillDescription, submitImmediately);
        }
    }

    /** Static natives of com.garmin.android.apps.app.trouble.TroubleshooterDeviceProviderIntf. */
    @Implements(className = "com.garmin.android.apps.app.trouble.TroubleshooterDeviceProviderIntf$CppProxy", isInAndroidSdk = false)
    public static final class TroubleshooterDeviceProviderIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.trouble.TroubleshooterDeviceProviderIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.trouble.TroubleshooterDeviceProviderIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.trouble.TroubleshooterViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.trouble.TroubleshooterViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class TroubleshooterViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.trouble.TroubleshooterViewModelIntf") Object create() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.trouble.TroubleshooterViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.wifi.WifiControlProviderIntf. */
    @Implements(className = "com.garmin.android.apps.app.wifi.WifiControlProviderIntf$CppProxy", isInAndroidSdk = false)
    public static final class WifiControlProviderIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.wifi.WifiControlProviderIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.wifi.WifiControlProviderIntf"));
        }
    }

    /** Static natives of com.garmin.android.lib.network.HttpFileUploaderFactoryIntf. */
    @Implements(className = "com.garmin.android.lib.network.HttpFileUploaderFactoryIntf$CppProxy", isInAndroidSdk = false)
    public static final class HttpFileUploaderFactoryIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.network.PlatformHttpFileUploaderIntf") Object getHttpFileUploader() {
            return Engine.staticCall(Engine.type("com.garmin.android.lib.network.HttpFileUploaderFactoryIntf"), "getHttpFileUploader", Engine.type("com.garmin.android.lib.network.PlatformHttpFileUploaderIntf"));
        }

        @Implementation
        protected static void setAndroidHttpFileUploaderFactory(@ClassName("com.garmin.android.lib.network.AndroidHttpFileUploaderFactoryIntf") Object factory) {
            Engine.staticCall(Engine.type("com.garmin.android.lib.network.HttpFileUploaderFactoryIntf"), "setAndroidHttpFileUploaderFactory", void.class, factory);
        }
    }

    /** Static natives of com.garmin.android.lib.network.WiFiMonitorIntf. */
    @Implements(className = "com.garmin.android.lib.network.WiFiMonitorIntf$CppProxy", isInAndroidSdk = false)
    public static final class WiFiMonitorIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.network.WiFiMonitorIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.lib.network.WiFiMonitorIntf"));
        }
    }

    /** Static natives of com.garmin.android.lib.network.WiFiUtilities. */
    @Implements(className = "com.garmin.android.lib.network.WiFiUtilities$CppProxy", isInAndroidSdk = false)
    public static final class WiFiUtilitiesProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.network.WiFiInfoGetterIntf") Object wifiInfoGetter() {
            return Engine.staticCall(Engine.type("com.garmin.android.lib.network.WiFiUtilities"), "wifiInfoGetter", Engine.type("com.garmin.android.lib.network.WiFiInfoGetterIntf"));
        }

        @Implementation
        protected static void requestSsidList() {
            Engine.staticCall(Engine.type("com.garmin.android.lib.network.WiFiUtilities"), "requestSsidList", void.class);
        }

        @Implementation
        protected static void initWiFiPlatformUtils(@ClassName("com.garmin.android.lib.network.WiFiInfoGetterIntf") Object aInfoGetter, @ClassName("com.garmin.android.lib.network.WiFiMonitorIntf") Object aMonitor, @ClassName("com.garmin.android.lib.network.WiFiSwitcherIntf") Object aSwitcher, @ClassName("com.garmin.android.lib.network.AvailableWifiListGetterIntf") Object aSSIDList) {
            Engine.staticCall(Engine.type("com.garmin.android.lib.network.WiFiUtilities"), "initWiFiPlatformUtils", void.class, aInfoGetter, aMonitor, aSwitcher, aSSIDList);
        }

        @Implementation
        protected static void registerWiFiObserver(@ClassName("com.garmin.android.lib.network.WiFiObserverIntf") Object aListener) {
            Engine.staticCall(Engine.type("com.garmin.android.lib.network.WiFiUtilities"), "registerWiFiObserver", void.class, aListener);
        }

        @Implementation
        protected static void unregisterWiFiObserver(@ClassName("com.garmin.android.lib.network.WiFiObserverIntf") Object aListener) {
            Engine.staticCall(Engine.type("com.garmin.android.lib.network.WiFiUtilities"), "unregisterWiFiObserver", void.class, aListener);
        }

        @Implementation
        protected static void registerSsidObserver(@ClassName("com.garmin.android.lib.network.AvailableWifiListGetterObserverIntf") Object aListener) {
            Engine.staticCall(Engine.type("com.garmin.android.lib.network.WiFiUtilities"), "registerSsidObserver", void.class, aListener);
        }

        @Implementation
        protected static void unregisterSsidObserver(@ClassName("com.garmin.android.lib.network.AvailableWifiListGetterObserverIntf") Object aListener) {
            Engine.staticCall(Engine.type("com.garmin.android.lib.network.WiFiUtilities"), "unregisterSsidObserver", void.class, aListener);
        }

        @Implementation
        protected static void requestWiFiSwitch(java.lang.String aSSID, java.lang.String aPassword, @ClassName("com.garmin.android.lib.network.WiFiSecurityType") Object aNetworkType) {
            Engine.staticCall(Engine.type("com.garmin.android.lib.network.WiFiUtilities"), "requestWiFiSwitch", void.class, aSSID, aPassword, aNetworkType);
        }

        @Implementation
        protected static boolean requiresSystemWifiEnabled() {
            return (Boolean) Engine.staticCall(Engine.type("com.garmin.android.lib.network.WiFiUtilities"), "requiresSystemWifiEnabled", boolean.class);
        }

        @Implementation
        protected static boolean wifiSwitchBackgroundsApp() {
            return (Boolean) Engine.staticCall(Engine.type("com.garmin.android.lib.network.WiFiUtilities"), "wifiSwitchBackgroundsApp", boolean.class);
        }

        @Implementation
        protected static boolean isVpnRunning() {
            return (Boolean) Engine.staticCall(Engine.type("com.garmin.android.lib.network.WiFiUtilities"), "isVpnRunning", boolean.class);
        }

        @Implementation
        protected static void requestInternetConnection() {
            Engine.staticCall(Engine.type("com.garmin.android.lib.network.WiFiUtilities"), "requestInternetConnection", void.class);
        }

        @Implementation
        protected static void cancelWifiSwitch() {
            Engine.staticCall(Engine.type("com.garmin.android.lib.network.WiFiUtilities"), "cancelWifiSwitch", void.class);
        }

        @Implementation
        protected static void registerWifiSwitcherObserver(@ClassName("com.garmin.android.lib.network.WiFiSwitcherObserverIntf") Object aListener) {
            Engine.staticCall(Engine.type("com.garmin.android.lib.network.WiFiUtilities"), "registerWifiSwitcherObserver", void.class, aListener);
        }

        @Implementation
        protected static void unregisterWifiSwitcherObserver(@ClassName("com.garmin.android.lib.network.WiFiSwitcherObserverIntf") Object aListener) {
            Engine.staticCall(Engine.type("com.garmin.android.lib.network.WiFiUtilities"), "unregisterWifiSwitcherObserver", void.class, aListener);
        }

        @Implementation
        protected static boolean is5gSupported() {
            return (Boolean) Engine.staticCall(Engine.type("com.garmin.android.lib.network.WiFiUtilities"), "is5gSupported", boolean.class);
        }
    }
}
