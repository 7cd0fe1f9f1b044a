/*
 * Exposes the page view model's private navigateLteViewPlans as a Function0 for its
 * EventHandlerAdapter; invoke calls dispatch, which casts the receiver given at construction and
 * runs the static accessor, then returns Unit.
 */
package app.vault;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

final class NavigateLteViewPlansHandler extends FunctionReferenceImpl implements Function0 {
    NavigateLteViewPlansHandler(Object receiver) {
        super(0, receiver, VaultSubscriptionStatusPageViewModel.class, "navigateLteViewPlans", "navigateLteViewPlans()V", 0);
    }

    public final void dispatch() {
        VaultSubscriptionStatusPageViewModel.access$navigateLteViewPlans((VaultSubscriptionStatusPageViewModel) this.receiver);
    }

    @Override
    public Object invoke() {
        dispatch();
        return Unit.INSTANCE;
    }
}
