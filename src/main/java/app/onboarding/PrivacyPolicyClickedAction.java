/*
 * Adapts the device-tracking view model's privacy-policy path to a Kotlin no-argument function.
 * invoke passes the stored receiver to
 * DeviceTrackingConfigurationViewModel.onPrivacyPolicyClicked, which emits the privacy-policy
 * event, and then returns Unit.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class PrivacyPolicyClickedAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    PrivacyPolicyClickedAction(Object receiver) {
        super(0, receiver, DeviceTrackingConfigurationViewModel.class, "privacyPolicyButtonClicked", "privacyPolicyButtonClicked()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokePrivacyPolicyClicked();
        return Unit.INSTANCE;
    }

    public final void invokePrivacyPolicyClicked() {
        DeviceTrackingConfigurationViewModel.onPrivacyPolicyClicked((DeviceTrackingConfigurationViewModel) this.receiver);
    }
}
