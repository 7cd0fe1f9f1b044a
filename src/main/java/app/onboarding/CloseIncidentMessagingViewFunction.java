/*
 * Wraps an IncidentMessagingViewModel as a zero-argument Kotlin function so an EventHandlerAdapter
 * can run it; invoke calls handleCloseView on the receiver, which emits the close event, and
 * returns Unit.
 */
package app.onboarding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

final class CloseIncidentMessagingViewFunction extends FunctionReference implements Function0 {
    CloseIncidentMessagingViewFunction(Object receiver) {
        super(0, receiver, IncidentMessagingViewModel.class, "closeIncidentMessagingView", "closeIncidentMessagingView()V", 0);
    }

    @Override
    public Object invoke() {
        invokeTarget();
        return Unit.INSTANCE;
    }

    public final void invokeTarget() {
        IncidentMessagingViewModel.handleCloseView((IncidentMessagingViewModel) this.receiver);
    }
}
