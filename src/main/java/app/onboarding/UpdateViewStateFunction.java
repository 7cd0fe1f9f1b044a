/*
 * Bridges view-state change notifications to an IncidentMessagingViewModel: invoke calls
 * handleViewStateChanged on the receiver, which reposts every LiveData from the current view
 * state, then returns Unit.
 */
package app.onboarding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

final class UpdateViewStateFunction extends FunctionReference implements Function0 {
    UpdateViewStateFunction(Object receiver) {
        super(0, receiver, IncidentMessagingViewModel.class, "updateViewState", "updateViewState()V", 0);
    }

    @Override
    public Object invoke() {
        invokeTarget();
        return Unit.INSTANCE;
    }

    public final void invokeTarget() {
        IncidentMessagingViewModel.handleViewStateChanged((IncidentMessagingViewModel) this.receiver);
    }
}
