package security.tls;

import parameters.ParameterBase;

/**
 * Holds no state of its own; a marker type registered for the "parameters" property.
 */
public abstract class SslParameters extends ParameterBase {
}
