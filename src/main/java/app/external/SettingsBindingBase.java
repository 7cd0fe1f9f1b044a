package app.external;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt component base that combines the settings injector interfaces.
 */
public abstract class SettingsBindingBase implements w9.d_2, A9.c_2.c_3, GeneratedComponent {
}
