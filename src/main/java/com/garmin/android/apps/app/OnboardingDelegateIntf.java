/*
 * The app subclasses this and registers the instance through OnboardingManagerIntf.setDelegate.
 * canGoBack is a question answered with a boolean. The other methods are orders to show a state,
 * to return to one, to pick an onboarding type, or to start pairing for the listed device types.
 */
package com.garmin.android.apps.app;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * Callback target that the native onboarding manager calls to move the screens.
 */
@Keep
public abstract class OnboardingDelegateIntf {
  public abstract boolean canGoBack();

  public abstract void previousStateReturnedTo(OnboardingState state);

  public abstract void transitionBackToOnboardingState(OnboardingState state);

  public abstract void transitionToDevicePairing(OnboardingState previousState, boolean animated, ArrayList<OnboardingPairingType> deviceTypes);

  public abstract void transitionToOnboardingState(OnboardingState state, OnboardingState previousState, boolean animated);

  public abstract void transitionToOnboardingTypeSelection();
}
