package app.external;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt component base that combines the listed injector interfaces.
 */
public abstract class BaseListenerAdapter implements w9.b_2, B9.a_2.a_3, B9.b_2.d_2, GeneratedComponent {
}
