/*
 * Supplies a SchedulerConfig for injection by resolving a Clock from its provider on each get and
 * passing it to FactoryModule.create. The static provideFactory wraps that call in a null check
 * that throws NullPointerException with the given message.
 */
package app.events;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.time.Clock;

public final class ProviderModule implements Factory<SchedulerConfig> {
  private final Provider<Clock> provider;

  public ProviderModule(Provider<Clock> provider) {
    this.provider = provider;
  }

  @Override
  public SchedulerConfig get() {
    return provideFactory(provider.get());
  }

  public static ProviderModule create(Provider<Clock> provider) {
    return new ProviderModule(provider);
  }

  public static SchedulerConfig provideFactory(Clock clock) {
    return Preconditions.checkNotNull(
        FactoryModule.create(clock),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
