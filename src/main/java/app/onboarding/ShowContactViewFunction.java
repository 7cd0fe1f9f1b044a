/*
 * Zero-argument Kotlin function over an IncidentMessagingViewModel receiver; invoke calls
 * handleShowContactView, which emits the show-contact-view event, and returns Unit for the
 * Function0 contract.
 */
package app.onboarding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

final class ShowContactViewFunction extends FunctionReference implements Function0 {
    ShowContactViewFunction(Object receiver) {
        super(0, receiver, IncidentMessagingViewModel.class, "showContactView", "showContactView()V", 0);
    }

    @Override
    public Object invoke() {
        invokeTarget();
        return Unit.INSTANCE;
    }

    public final void invokeTarget() {
        IncidentMessagingViewModel.handleShowContactView((IncidentMessagingViewModel) this.receiver);
    }
}
