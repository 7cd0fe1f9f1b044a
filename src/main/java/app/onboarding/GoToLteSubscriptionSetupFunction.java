/*
 * Adapts an IncidentMessagingViewModel to a zero-argument Kotlin function for its
 * EventHandlerAdapter; each invoke calls handleLteSubscriptionSetup on the stored receiver, which
 * emits the LTE setup event, and returns Unit.
 */
package app.onboarding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

final class GoToLteSubscriptionSetupFunction extends FunctionReference implements Function0 {
    GoToLteSubscriptionSetupFunction(Object receiver) {
        super(0, receiver, IncidentMessagingViewModel.class, "goToLteSubscriptionSetup", "goToLteSubscriptionSetup()V", 0);
    }

    @Override
    public Object invoke() {
        invokeTarget();
        return Unit.INSTANCE;
    }

    public final void invokeTarget() {
        IncidentMessagingViewModel.handleLteSubscriptionSetup((IncidentMessagingViewModel) this.receiver);
    }
}
