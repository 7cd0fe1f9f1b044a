package security.tls;

import ch.qos.logback.core.spi.ContextAwareBase;

/**
 * Holds no state of its own; a marker type.
 */
public abstract class SslParameters extends ContextAwareBase {
}
