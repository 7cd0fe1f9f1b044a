/*
 * Bridges view-state change callbacks to the private updateViewState of
 * VaultSubscriptionStatusPageViewModel; invoke calls dispatch, which casts the receiver and runs
 * the static accessor so the page's LiveData fields are refreshed, then returns Unit.
 */
package app.vault;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

final class UpdateViewStateHandler extends FunctionReferenceImpl implements Function0 {
    UpdateViewStateHandler(Object receiver) {
        super(0, receiver, VaultSubscriptionStatusPageViewModel.class, "updateViewState", "updateViewState()V", 0);
    }

    public final void dispatch() {
        VaultSubscriptionStatusPageViewModel.access$updateViewState((VaultSubscriptionStatusPageViewModel) this.receiver);
    }

    @Override
    public Object invoke() {
        dispatch();
        return Unit.INSTANCE;
    }
}
