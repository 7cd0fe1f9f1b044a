/*
 * Stand-in for the app's native engine (the "gecko" libraries, which can't be had here): Robolectric
 * shadows of the CppProxy classes in the folders below whose static natives the app reaches
 * (written by stubs/gen_engine_shadows.py), listed under shadows= in
 * src/test/resources/robolectric.properties. Not app code; used only under Robolectric. App types
 * are named with @ClassName and looked up by name, so that this file compiles whatever part of the
 * app is built.
 * Folders: com/garmin/android/apps/app/dalreria, com/garmin/android/apps/app/filesharing; added by hand
 * (the script takes whole folders): TruckParkingEuropeLoginViewModelIntf (still in pending/ when this
 * was made) and the three spkvm view models that the settings part wrote.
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
public final class SettingsEngineShadows {
    private SettingsEngineShadows() {
    }

    /** Static natives of com.garmin.android.apps.app.dalreria.TruckParkingEuropeRegistrationViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.dalreria.TruckParkingEuropeRegistrationViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class TruckParkingEuropeRegistrationViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.dalreria.TruckParkingEuropeRegistrationViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.dalreria.TruckParkingEuropeRegistrationViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.dalreria.TruckParkingEuropeSettingsViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.dalreria.TruckParkingEuropeSettingsViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class TruckParkingEuropeSettingsViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.dalreria.TruckParkingEuropeSettingsViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.dalreria.TruckParkingEuropeSettingsViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.filesharing.GpxFileSharingViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.filesharing.GpxFileSharingViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class GpxFileSharingViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.filesharing.GpxFileSharingViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.filesharing.GpxFileSharingViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.dalreria.TruckParkingEuropeLoginViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.dalreria.TruckParkingEuropeLoginViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class TruckParkingEuropeLoginViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.dalreria.TruckParkingEuropeLoginViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.dalreria.TruckParkingEuropeLoginViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.spkvm.SavedLocationsViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.spkvm.SavedLocationsViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class SavedLocationsViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spkvm.SavedLocationsViewModelIntf") Object create() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.spkvm.SavedLocationsViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.spkvm.SmartNotificationsSettingsViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.spkvm.SmartNotificationsSettingsViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class SmartNotificationsSettingsViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spkvm.SmartNotificationsSettingsViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.spkvm.SmartNotificationsSettingsViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.spkvm.AmazonSettingsViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.spkvm.AmazonSettingsViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class AmazonSettingsViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.spkvm.AmazonSettingsViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.spkvm.AmazonSettingsViewModelIntf"));
        }
    }
}
