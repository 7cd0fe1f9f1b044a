package app.events;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.time.Clock;

import android.content.Context;

/**
 * Supplies a Transport built from a context, writer, transport factory and config.
 */
public final class ContextModule implements Factory<WorkScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<EventStore> writerProvider;

  private final Provider<SchedulerConfig> transportProvider;

  private final Provider<Clock> configProvider;

  public ContextModule(
      Provider<Context> contextProvider,
      Provider<EventStore> writerProvider,
      Provider<SchedulerConfig> transportProvider,
      Provider<Clock> configProvider) {
    this.contextProvider = contextProvider;
    this.writerProvider = writerProvider;
    this.transportProvider = transportProvider;
    this.configProvider = configProvider;
  }

  @Override
  public WorkScheduler get() {
    // Every call reads all four providers again and builds a new transport.
    return provideTransport(contextProvider.get(), writerProvider.get(), transportProvider.get(), configProvider.get());
  }

  public static ContextModule create(
      Provider<Context> contextProvider,
      Provider<EventStore> writerProvider,
      Provider<SchedulerConfig> transportProvider,
      Provider<Clock> configProvider) {
    return new ContextModule(
        contextProvider, writerProvider, transportProvider, configProvider);
  }

  public static WorkScheduler provideTransport(
      Context context,
      EventStore writer,
      SchedulerConfig transport,
      Clock config) {
    // A null from TransportModule.create is rejected here with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        TransportModule.create(context, writer, transport, config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
