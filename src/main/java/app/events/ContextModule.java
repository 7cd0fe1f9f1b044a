/*
 * Supplies a WorkScheduler for dependency injection by resolving a Context, an EventStore, a
 * SchedulerConfig and a Clock from their providers and passing them to TransportModule.create. get
 * resolves all four providers on every call and stores no result, so any caching is left to the
 * providers or to whatever scopes this factory. The static provideTransport can be called directly
 * with concrete values and rejects a null result.
 */
package app.events;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.time.Clock;

import android.content.Context;

public final class ContextModule implements Factory<WorkScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<EventStore> writerProvider;

  private final Provider<SchedulerConfig> schedulerConfigProvider;

  private final Provider<Clock> clockProvider;

  public ContextModule(
      Provider<Context> contextProvider,
      Provider<EventStore> writerProvider,
      Provider<SchedulerConfig> schedulerConfigProvider,
      Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.writerProvider = writerProvider;
    this.schedulerConfigProvider = schedulerConfigProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public WorkScheduler get() {
    // Providers are read in constructor order on each call.
    return provideTransport(contextProvider.get(), writerProvider.get(), schedulerConfigProvider.get(), clockProvider.get());
  }

  public static ContextModule create(
      Provider<Context> contextProvider,
      Provider<EventStore> writerProvider,
      Provider<SchedulerConfig> schedulerConfigProvider,
      Provider<Clock> clockProvider) {
    // Static alternative to the constructor that just wraps the same four providers.
    return new ContextModule(
        contextProvider, writerProvider, schedulerConfigProvider, clockProvider);
  }

  public static WorkScheduler provideTransport(
      Context context,
      EventStore writer,
      SchedulerConfig schedulerConfig,
      Clock clock) {
    // Preconditions.checkNotNull throws NullPointerException with this message if
    // TransportModule.create returns null, so callers never receive a null scheduler.
    return Preconditions.checkNotNull(
        TransportModule.create(context, writer, schedulerConfig, clock),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
