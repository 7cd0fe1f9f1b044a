/*
 * Adapts the device-tracking view model's view-state refresh to a Kotlin no-argument function.
 * invoke passes the stored receiver to DeviceTrackingConfigurationViewModel.onUpdateViewState,
 * which reposts every LiveData, and then returns Unit.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class DeviceUpdateViewStateAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    DeviceUpdateViewStateAction(Object receiver) {
        super(0, receiver, DeviceTrackingConfigurationViewModel.class, "updateViewState", "updateViewState()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeUpdateViewState();
        return Unit.INSTANCE;
    }

    public final void invokeUpdateViewState() {
        DeviceTrackingConfigurationViewModel.onUpdateViewState((DeviceTrackingConfigurationViewModel) this.receiver);
    }
}
