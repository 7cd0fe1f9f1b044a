/*
 * Acts as a facade: every getter and action forwards to the delegate. The constructor builds the
 * delegate around a freshly created native manager, and the delegate is never replaced afterwards.
 */
package app.onboarding;

import android.app.Application;

import com.garmin.android.apps.app.OnboardingManagerIntf;
import com.garmin.android.apps.app.OnboardingPairingType;
import com.garmin.android.apps.app.OnboardingState;

/**
 * The application's onboarding manager: it owns the native manager and the delegate that mirrors
 * its state, and hands each resumed onboarding screen the transitions that the native side asks for.
 */
public final class OnboardingManager implements OnboardingStateListener {
    private final AndroidOnboardingDelegate delegate;

    /**
     * Each instance creates its own native manager and registers one more lifecycle callback, so
     * one instance per application is expected.
     */
    public OnboardingManager(Application application) {
        this.delegate = new AndroidOnboardingDelegate(OnboardingManagerIntf.create());
        // The delegate follows the resumed activity, so it must see every activity's lifecycle.
        application.registerActivityLifecycleCallbacks(this.delegate);
    }

    public OnboardingState getOnboardingState() {
        return this.delegate.getState();
    }

    public OnboardingPairingType getPairingType() {
        return this.delegate.getPairingType();
    }

    /**
     * The device id the native manager keeps for the device being set up; null before one is chosen.
     */
    public String getStoredString() {
        // The getter name does not match its content; it returns the delegate's device id.
        return this.delegate.getDeviceId();
    }

    /**
     * The credential id that the Garmin login step signs in with.
     */
    public String getEnvironment() {
        // Despite the name, this returns the sign-in credential id, not an environment.
        return this.delegate.getSsoLoginCredentialId();
    }

    public boolean canGoBack() {
        return this.delegate.canGoBack();
    }

    public void onStateCompleted(OnboardingState state) {
        this.delegate.onStateCompleted(state);
    }

    /**
     * As a state listener, this is enabled exactly when the delegate allows going back.
     */
    @Override
    public boolean isEnabled() {
        return canGoBack();
    }
}
