/*
 * Holds one lazily created instance per process and a list of weakly held onboarding-state
 * listeners. getInstance synchronizes on the class and addListener on the instance, so concurrent
 * first calls still create a single instance and two threads never add to the ArrayList at once.
 */
package platform;

import android.content.Context;

import com.garmin.android.apps.app.OnboardingState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * One per process: keeps the screens that want to hear the onboarding state once the platform
 * is set up. Listeners are held weakly, since a screen never removes itself.
 */
public final class PlatformInitializer {
    public interface PlatformInitializerListener {
        void onStateChanged(OnboardingState aOnboardingState);
    }

    private static PlatformInitializer instance;

    private final List<WeakReference<PlatformInitializerListener>> listeners = new ArrayList<>();

    private PlatformInitializer() {
    }

    public static synchronized PlatformInitializer getInstance(Context aContext) {
        if (instance == null) {
            instance = new PlatformInitializer();
        }
        return instance;
    }

    public synchronized void addListener(PlatformInitializerListener aListener) {
        listeners.add(new WeakReference<>(aListener));
    }
}
