/*
 * Stand-in for the app's native engine (the "gecko" libraries, which can't be had here): Robolectric
 * shadows of the two vault CppProxy classes whose static natives are declared "native static", an
 * order that stubs/gen_engine_shadows.py does not pick up, written by hand in the style of the ones
 * it writes and listed under shadows= in src/test/resources/robolectric.properties. Not app code;
 * used only under Robolectric.
 */
package stubs.engine;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Each nested class answers the static natives of one CppProxy: getSingleton() gives the one
 * stand-in of its Intf, createInstance() a new one.
 */
public final class VaultEngineShadows {
    private VaultEngineShadows() {
    }

    /** Static natives of com.garmin.android.apps.app.vm.VaultShareViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.VaultShareViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class VaultShareViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.VaultShareViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.VaultShareViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.VaultSubscriptionStatusViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.VaultSubscriptionStatusViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class VaultSubscriptionStatusViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.VaultSubscriptionStatusViewModelIntf") Object createInstance() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.VaultSubscriptionStatusViewModelIntf"));
        }
    }
}
