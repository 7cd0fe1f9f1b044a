/*
 * Registers the project's SSL type rules into a fresh logback nested-component registry. It then
 * looks up the default class for each pair of host class and property name.
 */
package security.tls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ch.qos.logback.core.joran.spi.DefaultNestedComponentRegistry;
import ch.qos.logback.core.net.ssl.KeyStoreFactoryBean;
import ch.qos.logback.core.net.ssl.SSLComponent;
import ch.qos.logback.core.net.ssl.SSLConfiguration;
import ch.qos.logback.core.net.ssl.SSLParametersConfiguration;
import ch.qos.logback.core.net.ssl.SecureRandomFactoryBean;

import org.junit.Test;

/**
 * The log configuration's nested SSL settings resolve to the logging library's SSL types: an
 * "ssl" element of an SSL component is an SSL configuration, whose key and trust stores are key
 * store beans.
 */
public class TlsTypeRegistryTest {

    @Test
    public void sslElementsResolveToTheirTypes() {
        DefaultNestedComponentRegistry registry = new DefaultNestedComponentRegistry();

        TlsTypeRegistry.registerTypes(registry);

        // Lookups are keyed by the owning component's class plus the element name.
        assertEquals(SSLConfiguration.class, registry.findDefaultComponentType(SSLComponent.class, "ssl"));
        assertEquals(KeyStoreFactoryBean.class, registry.findDefaultComponentType(SSLConfiguration.class, "trustStore"));
        assertEquals(SSLParametersConfiguration.class, registry.findDefaultComponentType(SSLConfiguration.class, "parameters"));
        assertEquals(SecureRandomFactoryBean.class, registry.findDefaultComponentType(SSLConfiguration.class, "secureRandom"));
        // A plain value property such as password has no default component type, so the lookup
        // yields null.
        assertNull(registry.findDefaultComponentType(SSLConfiguration.class, "password"));
    }
}
