/*
 * Adapts the private navigateBack of a VaultSubscriptionStatusPageViewModel into a no-argument
 * Kotlin function: invoke runs dispatch, which casts the stored receiver and calls the static
 * accessor, then returns Unit.
 */
package app.vault;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

final class NavigateBackHandler extends FunctionReferenceImpl implements Function0 {
    NavigateBackHandler(Object receiver) {
        super(0, receiver, VaultSubscriptionStatusPageViewModel.class, "navigateBack", "navigateBack()V", 0);
    }

    public final void dispatch() {
        VaultSubscriptionStatusPageViewModel.access$navigateBack((VaultSubscriptionStatusPageViewModel) this.receiver);
    }

    @Override
    public Object invoke() {
        dispatch();
        return Unit.INSTANCE;
    }
}
