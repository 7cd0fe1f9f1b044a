/*
 * Lets an EventHandlerAdapter call the private navigateViewPlans of
 * VaultSubscriptionStatusPageViewModel: invoke runs dispatch, which casts the stored receiver and
 * goes through the static accessor, then returns Unit to the caller.
 */
package app.vault;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

final class NavigateViewPlansHandler extends FunctionReferenceImpl implements Function0 {
    NavigateViewPlansHandler(Object receiver) {
        super(0, receiver, VaultSubscriptionStatusPageViewModel.class, "navigateViewPlans", "navigateViewPlans()V", 0);
    }

    public final void dispatch() {
        VaultSubscriptionStatusPageViewModel.access$navigateViewPlans((VaultSubscriptionStatusPageViewModel) this.receiver);
    }

    @Override
    public Object invoke() {
        dispatch();
        return Unit.INSTANCE;
    }
}
