package app.events;

import javax.inject.Provider;

import di.Factory;
import di.Preconditions;

import work.TransportFactory;

import config.ConfigSource;

public final class ProviderModule implements Factory<TransportFactory> {
  private final Provider<ConfigSource> provider;

  public ProviderModule(Provider<ConfigSource> provider) {
    this.provider = provider;
  }

  @Override
  public TransportFactory get() {
    // The config provider is read on every call.
    return provideFactory(provider.get());
  }

  public static ProviderModule create(Provider<ConfigSource> provider) {
    return new ProviderModule(provider);
  }

  /**
   * A null from FactoryModule.create is rejected here with this message instead of being returned.
   */
  public static TransportFactory provideFactory(ConfigSource config) {
    return Preconditions.checkNotNull(
        FactoryModule.create(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
