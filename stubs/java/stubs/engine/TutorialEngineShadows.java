/*
 * Stand-in for the app's native engine (the "gecko" libraries, which can't be had here): Robolectric
 * shadows of the CppProxy classes in the folders below whose static natives the app reaches
 * (in the form stubs/gen_engine_shadows.py writes), listed under shadows= in
 * src/test/resources/robolectric.properties. Not app code; used only under Robolectric. App types
 * are named with @ClassName and looked up by name, so that this file compiles whatever part of the
 * app is built.
 * Folders: com/garmin/android/apps/app/spkvm (only OnboardingTutorialViewModelIntf, which the onboarding
 *   part wrote)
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
public final class TutorialEngineShadows {
    private TutorialEngineShadows() {
    }

    /** Static natives of com.garmin.android.apps.app.spkvm.OnboardingTutorialViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.spkvm.OnboardingTutorialViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class OnboardingTutorialViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spkvm.OnboardingTutorialViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.spkvm.OnboardingTutorialViewModelIntf"));
        }
    }
}
