package security.tls;

import ch.qos.logback.core.spi.ContextAwareBase;

/**
 * Holds no state of its own; a marker type registered for the "parameters" property.
 */
public abstract class SslParameters extends ContextAwareBase {
}
