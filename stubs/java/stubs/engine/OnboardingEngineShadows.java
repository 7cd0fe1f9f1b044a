/*
 * Stand-in for the app's native engine (the "gecko" libraries, which can't be had here): Robolectric
 * shadows of the CppProxy classes in the folders below whose static natives the app reaches
 * (written by stubs/gen_engine_shadows.py), listed under shadows= in
 * src/test/resources/robolectric.properties. Not app code; used only under Robolectric. App types
 * are named with @ClassName and looked up by name, so that this file compiles whatever part of the
 * app is built.
 * Folders: com/garmin/android/apps/app/dashvm, com/garmin/android/apps/app/gcvm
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
public final class OnboardingEngineShadows {
    private OnboardingEngineShadows() {
    }

    /** Static natives of com.garmin.android.apps.app.dashvm.DashcamPairingViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.dashvm.DashcamPairingViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class DashcamPairingViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.dashvm.DashcamPairingViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.dashvm.DashcamPairingViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.gcvm.DezlWatchPairingViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.gcvm.DezlWatchPairingViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class DezlWatchPairingViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.gcvm.DezlWatchPairingViewModelIntf") Object create() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.gcvm.DezlWatchPairingViewModelIntf"));
        }
    }
}
