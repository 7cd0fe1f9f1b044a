/*
 * Wraps navigatePrivacyPolicy of a VaultSubscriptionStatusPageViewModel as a zero-argument Kotlin
 * function; a receiver of any other type fails with ClassCastException when dispatch casts it, and
 * invoke returns Unit after the call.
 */
package app.vault;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

final class NavigatePrivacyPolicyHandler extends FunctionReferenceImpl implements Function0 {
    NavigatePrivacyPolicyHandler(Object receiver) {
        super(0, receiver, VaultSubscriptionStatusPageViewModel.class, "navigatePrivacyPolicy", "navigatePrivacyPolicy()V", 0);
    }

    public final void dispatch() {
        VaultSubscriptionStatusPageViewModel.access$navigatePrivacyPolicy((VaultSubscriptionStatusPageViewModel) this.receiver);
    }

    @Override
    public Object invoke() {
        dispatch();
        return Unit.INSTANCE;
    }
}
