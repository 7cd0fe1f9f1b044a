/*
 * Empty abstract type combining ConfigConsumer and OnboardingHost with Hilt's activity component,
 * activity entry point and fragment-component builder entry point.
 */
package app.external;

import app.onboarding.OnboardingHost;

import dagger.hilt.internal.GeneratedComponent;

public abstract class CompositeListenerBase implements ConfigConsumer, OnboardingHost, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
