package app.vault;

import Y9.o_2;

import X9.a_2;

import K9.w_2;

/**
 * Bound reference to navigateLteViewPlans. The receiver must be a
 * VaultSubscriptionStatusPageViewModel or the cast in dispatch fails at runtime.
 */
final class NavigateLteViewPlansHandler extends o_2 implements a_2 {
    NavigateLteViewPlansHandler(Object obj) {
        super(0, obj, VaultSubscriptionStatusPageViewModel.class, "navigateLteViewPlans", "navigateLteViewPlans()V", 0);
    }

    public final void dispatch() {
        VaultSubscriptionStatusPageViewModel.access$navigateLteViewPlans((VaultSubscriptionStatusPageViewModel) this.i);
    }

    /**
     * Fires the LTE view-plans event and returns the shared unit value as its void result.
     */
    @Override
    public Object invoke() {
        dispatch();
        return w_2.a;
    }
}
