package app.external;

import app.onboarding.OnboardingActivityInjector;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt component base that combines the listed injector interfaces.
 */
public abstract class CompositeListenerBase implements ConfigConsumer, OnboardingActivityInjector, w9.a_2, A9.a_2.a_3, B9.g_2.a_2, GeneratedComponent {
}
