package app.events;

import javax.inject.Provider;

import di.Factory;
import di.Preconditions;

import work.Transport;
import work.TransportFactory;

import persistence.EventWriter;

import config.ConfigSource;

import android.content.Context;

/**
 * Supplies a Transport built from a context, writer, transport factory and config.
 */
public final class ContextModule implements Factory<Transport> {
  private final Provider<Context> contextProvider;

  private final Provider<EventWriter> writerProvider;

  private final Provider<TransportFactory> transportProvider;

  private final Provider<ConfigSource> configProvider;

  public ContextModule(
      Provider<Context> contextProvider,
      Provider<EventWriter> writerProvider,
      Provider<TransportFactory> transportProvider,
      Provider<ConfigSource> configProvider) {
    this.contextProvider = contextProvider;
    this.writerProvider = writerProvider;
    this.transportProvider = transportProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Transport get() {
    // Every call reads all four providers again and builds a new transport.
    return provideTransport(contextProvider.get(), writerProvider.get(), transportProvider.get(), configProvider.get());
  }

  public static ContextModule create(
      Provider<Context> contextProvider,
      Provider<EventWriter> writerProvider,
      Provider<TransportFactory> transportProvider,
      Provider<ConfigSource> configProvider) {
    return new ContextModule(
        contextProvider, writerProvider, transportProvider, configProvider);
  }

  public static Transport provideTransport(
      Context context,
      EventWriter writer,
      TransportFactory transport,
      ConfigSource config) {
    // A null from TransportModule.create is rejected here with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        TransportModule.create(context, writer, transport, config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
