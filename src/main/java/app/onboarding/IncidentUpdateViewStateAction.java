/*
 * Adapts the incident-messaging contact view model's view-state refresh to a Kotlin no-argument
 * function. invoke passes the stored receiver to
 * IncidentMessagingContactViewModel.onUpdateViewState and then returns Unit.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class IncidentUpdateViewStateAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    IncidentUpdateViewStateAction(Object receiver) {
        super(0, receiver, IncidentMessagingContactViewModel.class, "updateViewState", "updateViewState()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeUpdateViewState();
        return Unit.INSTANCE;
    }

    public final void invokeUpdateViewState() {
        IncidentMessagingContactViewModel.onUpdateViewState((IncidentMessagingContactViewModel) this.receiver);
    }
}
