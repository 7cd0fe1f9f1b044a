/*
 * Stand-in for the app's native engine (the "gecko" libraries, which can't be had here): Robolectric
 * shadows of the CppProxy classes below whose static natives the app reaches (in the style that
 * stubs/gen_engine_shadows.py writes), listed under shadows= in
 * src/test/resources/robolectric.properties. Not app code; used only under Robolectric. App types
 * are named with @ClassName and looked up by name, so that this file compiles whatever part of the
 * app is built.
 * Classes: com/garmin/android/apps/app/vm/HighlightedDeviceSetupViewModelIntf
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
public final class DeviceSetupEngineShadows {
    private DeviceSetupEngineShadows() {
    }

    /** Static natives of com.garmin.android.apps.app.vm.HighlightedDeviceSetupViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.HighlightedDeviceSetupViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class HighlightedDeviceSetupViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.HighlightedDeviceSetupViewModelIntf") Object createInstance() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.HighlightedDeviceSetupViewModelIntf"));
        }
    }
}
