/*
 * Abstract type with no body that gathers dashboard, card-state, feature and metro injector,
 * device-selection and response callbacks together with Hilt's fragment component and fragment
 * entry point. One generated component can therefore satisfy all of them.
 */
package app.external;

import app.dashboard.CardStateListener;
import app.dashboard.DashboardCallback;
import app.features.FeatureFragmentInjector;
import app.normetro.NormeTroFragmentInjector;
import dagger.hilt.internal.GeneratedComponent;
import deviceselection.PreScanBindable;
import deviceselection.QrScannerBindable;
import deviceselection.ResponseListener;

public abstract class BaseCompositeListener implements DashboardCallback, CardStateListener, FeatureFragmentInjector, PreScanBindable, QrScannerBindable, ResponseListener, NormeTroFragmentInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
