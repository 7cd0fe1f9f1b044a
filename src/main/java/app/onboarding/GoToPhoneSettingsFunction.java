/*
 * Turns an IncidentMessagingViewModel into a zero-argument Kotlin function; invoke passes the
 * receiver to handlePhoneSettings, which emits the phone-settings event, then returns Unit so the
 * function contract is met.
 */
package app.onboarding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

final class GoToPhoneSettingsFunction extends FunctionReference implements Function0 {
    GoToPhoneSettingsFunction(Object receiver) {
        super(0, receiver, IncidentMessagingViewModel.class, "goToPhoneSettings", "goToPhoneSettings()V", 0);
    }

    @Override
    public Object invoke() {
        invokeTarget();
        return Unit.INSTANCE;
    }

    public final void invokeTarget() {
        IncidentMessagingViewModel.handlePhoneSettings((IncidentMessagingViewModel) this.receiver);
    }
}
