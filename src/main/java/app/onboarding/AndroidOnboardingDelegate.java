/*
 * Mirrors a native onboarding manager's state on the Android side and forwards each transition to
 * whichever activity currently acts as transitioner. The constructor registers this object as the
 * manager's delegate, and the manager then drives it through the transition methods. applyState
 * records the new state and pairing type before asking the transitioner to show it. The
 * transitioner is held weakly and picked up in onActivityResumed, so a transition requested while
 * no such activity is reachable only updates the stored state. canGoBack combines the recorded
 * states with the transitioner's own history.
 */
package app.onboarding;

import android.app.Activity;
import android.os.Bundle;

import com.garmin.android.apps.app.OnboardingDelegateIntf;
import com.garmin.android.apps.app.OnboardingManagerIntf;
import com.garmin.android.apps.app.OnboardingPairingType;
import com.garmin.android.apps.app.OnboardingState;
import com.garmin.android.lib.base.system.AppLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

import app.external.ActivityLifecycleListener;
import app.external.OnboardingTransitioner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AndroidOnboardingDelegate extends OnboardingDelegateIntf implements OnboardingStateListener, ActivityLifecycleListener {
    @NotNull
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    public static final int $stable;
    @NotNull
    private final HashSet<OnboardingState> completedStates;
    @NotNull
    private final OnboardingManagerIntf nativeManager;
    @Nullable
    private OnboardingPairingType pairingType;
    @NotNull
    private OnboardingState state;
    /**
     * Weak, so the delegate does not keep an activity alive. get() returns null once the activity
     * is collected or after setTransitioner(null).
     */
    @NotNull
    private WeakReference<OnboardingTransitioner> transitionerRef;

    static {
        $stable = 8;
    }

    public AndroidOnboardingDelegate(@NotNull OnboardingManagerIntf nativeOnboardingManager) {
        Intrinsics.checkNotNullParameter(nativeOnboardingManager, "nativeOnboardingManager");
        this.nativeManager = nativeOnboardingManager;
        this.state = OnboardingState.INIT;
        this.transitionerRef = new WeakReference<>(null);
        this.completedStates = new HashSet<>();
        // All fields are assigned before this call, so any callback the manager makes during
        // registration sees an initialised object.
        nativeOnboardingManager.setDelegate(this);
    }

    /**
     * State and pairing type are stored before the transitioner is called, so anything that reads
     * them during the transition sees the new values. Example: applyState(PAIRING, false, null)
     * changes the state but adds nothing to completedStates, so canGoBack stays false there unless
     * PAIRING was added earlier.
     */
    private final void applyState(OnboardingState onboardingState, boolean animated, OnboardingPairingType onboardingPairingType) {
        this.state = onboardingState;
        this.pairingType = onboardingPairingType;
        if (animated) {
            this.completedStates.add(onboardingState);
        }
        OnboardingTransitioner onboardingTransitioner = this.transitionerRef.get();
        if (onboardingTransitioner != null) {
            onboardingTransitioner.transitionToState(onboardingState, onboardingPairingType);
        }
    }

    /**
     * Returns true on ONBOARDINGCOMPLETE no matter what the set or transitioner say. Otherwise
     * three things must all hold: the state is in completedStates, a transitioner is still
     * reachable, and it reports a previous state. Example: INIT with no animated transitions yet
     * gives false.
     */
    @Override
    public boolean canGoBack() {
        OnboardingState onboardingState = this.state;
        if (onboardingState != OnboardingState.ONBOARDINGCOMPLETE) {
            if (this.completedStates.contains(onboardingState)) {
                OnboardingTransitioner onboardingTransitioner = this.transitionerRef.get();
                if (onboardingTransitioner != null && onboardingTransitioner.hasPreviousState()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Back handling is enabled exactly when canGoBack allows it.
     */
    @Override
    public boolean isEnabled() {
        return canGoBack();
    }

    public final String getDeviceId() {
        return this.nativeManager.getDeviceId();
    }

    @Nullable
    public final OnboardingPairingType getPairingType() {
        return this.pairingType;
    }

    @NotNull
    public final String getSsoLoginCredentialId() {
        String ssoLoginCredentialId = this.nativeManager.getSsoLoginCredentialId();
        Intrinsics.checkNotNullExpressionValue(ssoLoginCredentialId, "getSsoLoginCredentialId(...)");
        return ssoLoginCredentialId;
    }

    @NotNull
    public final OnboardingState getState() {
        return this.state;
    }

    public final void onStateCompleted(@NotNull OnboardingState onboardingState) {
        Intrinsics.checkNotNullParameter(onboardingState, "aState");
        this.nativeManager.stateCompleted(onboardingState);
    }

    /**
     * Passing null clears the transitioner, after which transitions only update the stored state.
     */
    public final void setTransitioner(@Nullable OnboardingTransitioner onboardingTransitioner) {
        AppLogger.verbose("AndroidOnboardingManager", "setTransitioner(" + onboardingTransitioner + ")");
        this.transitionerRef = new WeakReference<>(onboardingTransitioner);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        ActivityLifecycleListener.ActivityLifecycleDefaults.onActivityCreated(this, activity, bundle);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityLifecycleListener.ActivityLifecycleDefaults.onActivityDestroyed(this, activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityLifecycleListener.ActivityLifecycleDefaults.onActivityPaused(this, activity);
    }

    /**
     * Only activities implementing OnboardingTransitioner are taken. Resuming any other activity
     * keeps the current transitioner.
     */
    @Override
    public void onActivityResumed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity instanceof OnboardingTransitioner) {
            setTransitioner((OnboardingTransitioner) activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ActivityLifecycleListener.ActivityLifecycleDefaults.onActivitySaveInstanceState(this, activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityLifecycleListener.ActivityLifecycleDefaults.onActivityStarted(this, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityLifecycleListener.ActivityLifecycleDefaults.onActivityStopped(this, activity);
    }

    /**
     * Only the state changes. No transition is requested, and the pairing type and completed set
     * keep their values.
     */
    @Override
    public void previousStateReturnedTo(@NotNull OnboardingState onboardingState) {
        Intrinsics.checkNotNullParameter(onboardingState, "aState");
        this.state = onboardingState;
    }

    /**
     * Unlike applyState, this calls transitionTo without a pairing type and leaves completedStates
     * and pairingType as they were.
     */
    @Override
    public void transitionBackToOnboardingState(@NotNull OnboardingState onboardingState) {
        Intrinsics.checkNotNullParameter(onboardingState, "aState");
        this.state = onboardingState;
        OnboardingTransitioner onboardingTransitioner = this.transitionerRef.get();
        if (onboardingTransitioner != null) {
            onboardingTransitioner.transitionTo(onboardingState);
        }
    }

    @Override
    public void transitionToDevicePairing(@NotNull OnboardingState aPreviousState, boolean animated, @NotNull ArrayList<OnboardingPairingType> aDeviceTypes) {
        Intrinsics.checkNotNullParameter(aPreviousState, "aPreviousState");
        Intrinsics.checkNotNullParameter(aDeviceTypes, "aDeviceTypes");
        // With exactly one device type, pairing gets that type; with none or several it gets null.
        // Example: [A] gives A, while [A, B] gives null.
        if (aDeviceTypes.size() == 1) {
            applyState(OnboardingState.PAIRING, animated, kotlin.collections.CollectionsKt.first(aDeviceTypes));
        } else {
            applyState(OnboardingState.PAIRING, animated, null);
        }
    }

    @Override
    public void transitionToOnboardingState(@NotNull OnboardingState aState, @NotNull OnboardingState aPreviousState, boolean animated) {
        Intrinsics.checkNotNullParameter(aState, "aState");
        Intrinsics.checkNotNullParameter(aPreviousState, "aPreviousState");
        applyState(aState, animated, null);
    }

    @Override
    public void transitionToOnboardingTypeSelection() {
        // Always non-animated, so ONBOARDINGTYPESELECTION is never added to completedStates by
        // this path.
        applyState(OnboardingState.ONBOARDINGTYPESELECTION, false, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
