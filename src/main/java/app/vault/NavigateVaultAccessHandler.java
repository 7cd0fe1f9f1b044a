/*
 * Makes the page view model's private navigateVaultAccess callable as a Function0: the constructor
 * records the receiver and method signature, and invoke calls dispatch, which casts the receiver
 * and runs the accessor, then returns Unit.
 */
package app.vault;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

final class NavigateVaultAccessHandler extends FunctionReferenceImpl implements Function0 {
    NavigateVaultAccessHandler(Object receiver) {
        super(0, receiver, VaultSubscriptionStatusPageViewModel.class, "navigateVaultAccess", "navigateVaultAccess()V", 0);
    }

    public final void dispatch() {
        VaultSubscriptionStatusPageViewModel.access$navigateVaultAccess((VaultSubscriptionStatusPageViewModel) this.receiver);
    }

    @Override
    public Object invoke() {
        dispatch();
        return Unit.INSTANCE;
    }
}
