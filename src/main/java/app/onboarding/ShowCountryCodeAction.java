/*
 * Adapts the incident-messaging contact view model's country-code path to a Kotlin no-argument
 * function. invoke passes the stored receiver to onShowCountryCodeEvent, which emits the
 * country-code event, and then returns Unit.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ShowCountryCodeAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    ShowCountryCodeAction(Object receiver) {
        super(0, receiver, IncidentMessagingContactViewModel.class, "callShowCountryCodeEvent", "callShowCountryCodeEvent()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeShowCountryCode();
        return Unit.INSTANCE;
    }

    public final void invokeShowCountryCode() {
        IncidentMessagingContactViewModel.onShowCountryCodeEvent((IncidentMessagingContactViewModel) this.receiver);
    }
}
