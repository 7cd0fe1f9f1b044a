/*
 * Implements the platform tutorial delegate by forwarding its two calls, a view-state change and a
 * request to play the animation, to an OnboardingTutorialCallback. The callback is held only
 * through a WeakReference, so this delegate does not keep it reachable. Once the callback has been
 * collected, both calls do nothing.
 */
package app.onboarding;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import com.garmin.android.apps.app.spkvm.OnboardingTutorialDelegateIntf;

import java.lang.ref.WeakReference;

public final class OnboardingTutorialDelegateWrapper
        extends OnboardingTutorialDelegateIntf {
    private final WeakReference callbackRef;

    public interface OnboardingTutorialCallback {
        /**
         * The view state has changed.
         */
        void onViewStateChanged();

        /**
         * The animation should be played.
         */
        void onPlayAnimation();
    }

    public OnboardingTutorialDelegateWrapper(@NonNull final OnboardingTutorialCallback aCallback) {
        Intrinsics.checkNotNullParameter(aCallback, "aCallback");
        this.callbackRef = new WeakReference(aCallback);
    }

    @Override
    public void playAnimation() {
        // get() returns null after the callback has been collected, and the null check then turns
        // the call into a no-op.
        OnboardingTutorialCallback callback = (OnboardingTutorialDelegateWrapper.OnboardingTutorialCallback) this.callbackRef.get();
        if (null != callback) {
            callback.onPlayAnimation();
        }
    }

    @Override
    public void viewStateChanged() {
        OnboardingTutorialDelegateWrapper.OnboardingTutorialCallback callback = (OnboardingTutorialDelegateWrapper.OnboardingTutorialCallback) this.callbackRef.get();
        if (null != callback) {
            callback.onViewStateChanged();
        }
    }
}
