/*
 * Stand-in for the app's native engine (the "gecko" libraries, which can't be had here): Robolectric
 * shadows of the CppProxy classes in the folders below whose static natives the app reaches
 * (written by stubs/gen_engine_shadows.py), listed under shadows= in
 * src/test/resources/robolectric.properties. Not app code; used only under Robolectric. App types
 * are named with @ClassName and looked up by name, so that this file compiles whatever part of the
 * app is built.
 * Folders: com/garmin/android/apps/app/service, com/garmin/android/lib/bluetooth,
 *   com/garmin/android/apps/app/filesharing; kept by hand only the five CppProxy classes the app's start
 *   needs that no other shadows file answered (GpxFileSharingServiceNativeIntf, DeviceUtilsIntf,
 *   PermissionResponseObserverIntf, SharedContentHandlerIntf, ConnectDeviceVerifierIntf),
 *   and the CppProxy classes with static natives that no other shadows file answered (service, smartnotif,
 *   spk, spkvm, spl, splvm, ble, blecam.device, bluetooth, video)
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
public final class StartEngineShadows {
    private StartEngineShadows() {
    }

    /** Static natives of com.garmin.android.apps.app.filesharing.GpxFileSharingServiceNativeIntf. */
    @Implements(className = "com.garmin.android.apps.app.filesharing.GpxFileSharingServiceNativeIntf$CppProxy", isInAndroidSdk = false)
    public static final class GpxFileSharingServiceNativeIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.filesharing.GpxFileSharingServiceNativeIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.filesharing.GpxFileSharingServiceNativeIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.service.DeviceUtilsIntf. */
    @Implements(className = "com.garmin.android.apps.app.service.DeviceUtilsIntf$CppProxy", isInAndroidSdk = false)
    public static final class DeviceUtilsIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.service.DeviceUtilsIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.service.DeviceUtilsIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.service.PermissionResponseObserverIntf. */
    @Implements(className = "com.garmin.android.apps.app.service.PermissionResponseObserverIntf$CppProxy", isInAndroidSdk = false)
    public static final class PermissionResponseObserverIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.service.PermissionResponseObserverIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.service.PermissionResponseObserverIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.service.SharedContentHandlerIntf. */
    @Implements(className = "com.garmin.android.apps.app.service.SharedContentHandlerIntf$CppProxy", isInAndroidSdk = false)
    public static final class SharedContentHandlerIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.service.SharedContentHandlerIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.service.SharedContentHandlerIntf"));
        }
    }

    /** Static natives of com.garmin.android.lib.bluetooth.ConnectDeviceVerifierIntf. */
    @Implements(className = "com.garmin.android.lib.bluetooth.ConnectDeviceVerifierIntf$CppProxy", isInAndroidSdk = false)
    public static final class ConnectDeviceVerifierIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.bluetooth.ConnectDeviceVerifierIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.lib.bluetooth.ConnectDeviceVerifierIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.service.BackgroundRtcSyncServiceIntf. */
    @Implements(className = "com.garmin.android.apps.app.service.BackgroundRtcSyncServiceIntf$CppProxy", isInAndroidSdk = false)
    public static final class BackgroundRtcSyncServiceIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.service.BackgroundRtcSyncServiceIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.service.BackgroundRtcSyncServiceIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.service.FirebaseMessagingServiceIntf. */
    @Implements(className = "com.garmin.android.apps.app.service.FirebaseMessagingServiceIntf$CppProxy", isInAndroidSdk = false)
    public static final class FirebaseMessagingServiceIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.service.FirebaseMessagingServiceIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.service.FirebaseMessagingServiceIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.smartnotif.GncsPermissionsIntf. */
    @Implements(className = "com.garmin.android.apps.app.smartnotif.GncsPermissionsIntf$CppProxy", isInAndroidSdk = false)
    public static final class GncsPermissionsIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.smartnotif.GncsPermissionsIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.smartnotif.GncsPermissionsIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.smartnotif.SmartNotificationManagerIntf. */
    @Implements(className = "com.garmin.android.apps.app.smartnotif.SmartNotificationManagerIntf$CppProxy", isInAndroidSdk = false)
    public static final class SmartNotificationManagerIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.smartnotif.SmartNotificationManagerIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.smartnotif.SmartNotificationManagerIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.spk.DeviceBluetoothConnectionBroadcasterIntf. */
    @Implements(className = "com.garmin.android.apps.app.spk.DeviceBluetoothConnectionBroadcasterIntf$CppProxy", isInAndroidSdk = false)
    public static final class DeviceBluetoothConnectionBroadcasterIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spk.DeviceBluetoothConnectionBroadcasterIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.spk.DeviceBluetoothConnectionBroadcasterIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.spkvm.EnableSmartNotificationsCardViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.spkvm.EnableSmartNotificationsCardViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class EnableSmartNotificationsCardViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spkvm.EnableSmartNotificationsCardViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.spkvm.EnableSmartNotificationsCardViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.spl.DeviceConnectionBroadcasterIntf. */
    @Implements(className = "com.garmin.android.apps.app.spl.DeviceConnectionBroadcasterIntf$CppProxy", isInAndroidSdk = false)
    public static final class DeviceConnectionBroadcasterIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spl.DeviceConnectionBroadcasterIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.spl.DeviceConnectionBroadcasterIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.splvm.SplBlePairingViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.splvm.SplBlePairingViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class SplBlePairingViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.splvm.SplBlePairingViewModelIntf") Object getSingleton(@ClassName("com.garmin.android.apps.app.vm.DeviceSelectionType") Object type) {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.splvm.SplBlePairingViewModelIntf"), type);
        }
    }

    /** Static natives of com.garmin.android.lib.ble.BleDeviceProviderIntf. */
    @Implements(className = "com.garmin.android.lib.ble.BleDeviceProviderIntf$CppProxy", isInAndroidSdk = false)
    public static final class BleDeviceProviderIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.ble.BleDeviceProviderImplIntf") Object getBleDeviceProviderImpl() {
            return Engine.staticCall(Engine.type("com.garmin.android.lib.ble.BleDeviceProviderIntf"), "getBleDeviceProviderImpl", Engine.type("com.garmin.android.lib.ble.BleDeviceProviderImplIntf"));
        }

        @Implementation
        protected static void setBleDeviceProviderImpl(@ClassName("com.garmin.android.lib.ble.BleDeviceProviderImplIntf") Object impl) {
            // This body stores and checks nothing itself; impl is only passed on to
            // Engine.staticCall, with void.class as the result type.
            Engine.staticCall(Engine.type("com.garmin.android.lib.ble.BleDeviceProviderIntf"), "setBleDeviceProviderImpl", void.class, impl);
        }
    }

    /** Static natives of com.garmin.android.lib.ble.BleRadioProviderIntf. */
    @Implements(className = "com.garmin.android.lib.ble.BleRadioProviderIntf$CppProxy", isInAndroidSdk = false)
    public static final class BleRadioProviderIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.ble.BleRadioIntf") Object getBleRadio() {
            return Engine.staticCall(Engine.type("com.garmin.android.lib.ble.BleRadioProviderIntf"), "getBleRadio", Engine.type("com.garmin.android.lib.ble.BleRadioIntf"));
        }

        @Implementation
        protected static void setBleRadio(@ClassName("com.garmin.android.lib.ble.BleRadioIntf") Object bleRadio) {
            Engine.staticCall(Engine.type("com.garmin.android.lib.ble.BleRadioProviderIntf"), "setBleRadio", void.class, bleRadio);
        }
    }

    /** Static natives of com.garmin.android.lib.ble.BleRadioSwitchProviderIntf. */
    @Implements(className = "com.garmin.android.lib.ble.BleRadioSwitchProviderIntf$CppProxy", isInAndroidSdk = false)
    public static final class BleRadioSwitchProviderIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.ble.BleRadioSwitchIntf") Object getBleRadioSwitch() {
            return Engine.staticCall(Engine.type("com.garmin.android.lib.ble.BleRadioSwitchProviderIntf"), "getBleRadioSwitch", Engine.type("com.garmin.android.lib.ble.BleRadioSwitchIntf"));
        }

        @Implementation
        protected static void setBleRadioSwitch(@ClassName("com.garmin.android.lib.ble.BleRadioSwitchIntf") Object bleRadioSwitch) {
            Engine.staticCall(Engine.type("com.garmin.android.lib.ble.BleRadioSwitchProviderIntf"), "setBleRadioSwitch", void.class, bleRadioSwitch);
        }
    }

    /** Static natives of com.garmin.android.lib.blecam.device.DeviceScannerProviderIntf. */
    @Implements(className = "com.garmin.android.lib.blecam.device.DeviceScannerProviderIntf$CppProxy", isInAndroidSdk = false)
    public static final class DeviceScannerProviderIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.ble.BleDeviceScannerIntf") Object getDeviceScanner() {
            return Engine.staticCall(Engine.type("com.garmin.android.lib.blecam.device.DeviceScannerProviderIntf"), "getDeviceScanner", Engine.type("com.garmin.android.lib.ble.BleDeviceScannerIntf"));
        }

        @Implementation
        protected static void setDeviceScanner(@ClassName("com.garmin.android.lib.ble.BleDeviceScannerIntf") Object bleDeviceScannerIntf) {
            Engine.staticCall(Engine.type("com.garmin.android.lib.blecam.device.DeviceScannerProviderIntf"), "setDeviceScanner", void.class, bleDeviceScannerIntf);
        }
    }

    /** Static natives of com.garmin.android.lib.bluetooth.ChannelIntf. */
    @Implements(className = "com.garmin.android.lib.bluetooth.ChannelIntf$CppProxy", isInAndroidSdk = false)
    public static final class ChannelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.bluetooth.ChannelIntf") Object createChannel(@ClassName("com.garmin.android.lib.bluetooth.ReadStrategyIntf") Object readStrategyIntf) {
            return Engine.create(Engine.type("com.garmin.android.lib.bluetooth.ChannelIntf"), readStrategyIntf);
        }
    }

    /** Static natives of com.garmin.android.lib.bluetooth.DeviceManagerAutoConnectFilterIntf. */
    @Implements(className = "com.garmin.android.lib.bluetooth.DeviceManagerAutoConnectFilterIntf$CppProxy", isInAndroidSdk = false)
    public static final class DeviceManagerAutoConnectFilterIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.bluetooth.DeviceManagerAutoConnectFilterIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.lib.bluetooth.DeviceManagerAutoConnectFilterIntf"));
        }
    }

    /** Static natives of com.garmin.android.lib.video.VideoInitIntf. */
    @Implements(className = "com.garmin.android.lib.video.VideoInitIntf$CppProxy", isInAndroidSdk = false)
    public static final class VideoInitIntfProxy {
        @Implementation
        protected static void init() {
            // This body does no initialisation of its own; the call only goes to Engine.staticCall
            // with void.class as the result type.
            Engine.staticCall(Engine.type("com.garmin.android.lib.video.VideoInitIntf"), "init", void.class);
        }
    }
}
