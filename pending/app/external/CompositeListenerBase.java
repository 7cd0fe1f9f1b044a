package app.external;

import app.onboarding.OnboardingActivityInjector;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt component base that combines the listed injector interfaces.
 */
public abstract class CompositeListenerBase implements ConfigConsumer, OnboardingActivityInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
