package app.external;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt component base that combines the transitions registrar with app-ready and other injectors.
 */
public abstract class BaseTransitionsListener implements ApplicationReadyCallback, TransitionsRegistrar, x9.a_2.a_3, B9.b_2.b_3, GeneratedComponent {
}
