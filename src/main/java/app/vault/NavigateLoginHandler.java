/*
 * Turns the private navigateLogin of a VaultSubscriptionStatusPageViewModel into a zero-argument
 * Kotlin function; invoke delegates to dispatch, which casts the receiver and calls the static
 * accessor, then returns Unit.
 */
package app.vault;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

final class NavigateLoginHandler extends FunctionReferenceImpl implements Function0 {
    NavigateLoginHandler(Object receiver) {
        super(0, receiver, VaultSubscriptionStatusPageViewModel.class, "navigateLogin", "navigateLogin()V", 0);
    }

    public final void dispatch() {
        VaultSubscriptionStatusPageViewModel.access$navigateLogin((VaultSubscriptionStatusPageViewModel) this.receiver);
    }

    @Override
    public Object invoke() {
        dispatch();
        return Unit.INSTANCE;
    }
}
