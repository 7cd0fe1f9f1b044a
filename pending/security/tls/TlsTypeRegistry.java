package security.tls;

import registry.TypeRegistry;

public abstract class TlsTypeRegistry {

    public static void registerTypes(TypeRegistry registry) {
        // Maps each owning type and property name to the type its value is read as, so the
        // registry can resolve the nested SSL settings.
        registry.register(AmazonLoginDelegate.class, "ssl", SslConfig.class);
        registry.register(SslConfig.class, "parameters", SslParameters.class);
        registry.register(SslConfig.class, "keyStore", MediaCallback.class);
        registry.register(SslConfig.class, "trustStore", MediaCallback.class);
        registry.register(SslConfig.class, "keyManagerFactory", KeyManagerFactoryType.class);
        registry.register(SslConfig.class, "trustManagerFactory", OnboardingManager.class);
        registry.register(SslConfig.class, "secureRandom", AncsCodec.class);
    }
}
