/*
 * Adapts the device-tracking view model's back-button path to a Kotlin no-argument function.
 * invoke passes the stored receiver to DeviceTrackingConfigurationViewModel.onBackButtonClicked,
 * which emits the back-button event, and then returns Unit.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class BackButtonClickedAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    BackButtonClickedAction(Object receiver) {
        super(0, receiver, DeviceTrackingConfigurationViewModel.class, "backButtonClicked", "backButtonClicked()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeBackButtonClicked();
        return Unit.INSTANCE;
    }

    public final void invokeBackButtonClicked() {
        DeviceTrackingConfigurationViewModel.onBackButtonClicked((DeviceTrackingConfigurationViewModel) this.receiver);
    }
}
