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
 *   PermissionResponseObserverIntf, SharedContentHandlerIntf, ConnectDeviceVerifierIntf)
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
}
