/*
 * Stand-in for the app's native engine (the "gecko" libraries, which can't be had here): Robolectric
 * shadows of the CppProxy classes in the folders below whose static natives the app reaches
 * (written by stubs/gen_engine_shadows.py), listed under shadows= in
 * src/test/resources/robolectric.properties. Not app code; used only under Robolectric. App types
 * are named with @ClassName and looked up by name, so that this file compiles whatever part of the
 * app is built.
 * Folders: com/garmin/android/lib/video, com/garmin/android/lib/camera,
 *   com/garmin/android/lib/blecam/device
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
public final class MediaEngineShadows {
    private MediaEngineShadows() {
    }

    /** Static natives of com.garmin.android.lib.camera.CameraDiscoveryServiceIntf. */
    @Implements(className = "com.garmin.android.lib.camera.CameraDiscoveryServiceIntf$CppProxy", isInAndroidSdk = false)
    public static final class CameraDiscoveryServiceIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.camera.CameraDiscoveryServiceIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.lib.camera.CameraDiscoveryServiceIntf"));
        }
    }

    /** Static natives of com.garmin.android.lib.camera.CameraIpAddressManagerIntf. */
    @Implements(className = "com.garmin.android.lib.camera.CameraIpAddressManagerIntf$CppProxy", isInAndroidSdk = false)
    public static final class CameraIpAddressManagerIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.camera.CameraIpAddressManagerIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.lib.camera.CameraIpAddressManagerIntf"));
        }
    }

    /** Static natives of com.garmin.android.lib.video.AsyncProjectPlayerFactory. */
    @Implements(className = "com.garmin.android.lib.video.AsyncProjectPlayerFactory$CppProxy", isInAndroidSdk = false)
    public static final class AsyncProjectPlayerFactoryProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.video.AsyncProjectPlayerIntf") Object createAsyncProjectPlayer() {
            return Engine.staticCall(Engine.type("com.garmin.android.lib.video.AsyncProjectPlayerFactory"), "createAsyncProjectPlayer", Engine.type("com.garmin.android.lib.video.AsyncProjectPlayerIntf"));
        }

        @Implementation
        protected static @ClassName("com.garmin.android.lib.video.AsyncProjectPlayerIntf") Object createSphericalAsyncProjectPlayer(@ClassName("com.garmin.android.lib.userinterface.TouchEventHandlerIntf") Object touchEventHandler, @ClassName("com.garmin.android.lib.userinterface.MotionEventHandlerIntf") Object motionEventHandler) {
            return Engine.staticCall(Engine.type("com.garmin.android.lib.video.AsyncProjectPlayerFactory"), "createSphericalAsyncProjectPlayer", Engine.type("com.garmin.android.lib.video.AsyncProjectPlayerIntf"), touchEventHandler, motionEventHandler);
        }
    }
}
