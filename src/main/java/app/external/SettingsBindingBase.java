/*
 * Empty abstract type joining Hilt's ViewModel component with its ViewModel-factories entry point.
 */
package app.external;

import dagger.hilt.internal.GeneratedComponent;

public abstract class SettingsBindingBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
