package app.external;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt component base for the view-model component, giving the view model maps.
 */
public abstract class BaseCameraListener implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
