package app.vault;

import Y9.o_2;

import X9.a_2;

import K9.w_2;

/**
 * Bound reference to navigateBack on the page view model given as the receiver. The receiver must
 * be a VaultSubscriptionStatusPageViewModel or the cast fails.
 */
final class NavigateBackHandler extends o_2 implements a_2 {
    NavigateBackHandler(Object obj) {
        super(0, obj, VaultSubscriptionStatusPageViewModel.class, "navigateBack", "navigateBack()V", 0);
    }

    public final void dispatch() {
        VaultSubscriptionStatusPageViewModel.access$navigateBack((VaultSubscriptionStatusPageViewModel) this.i);
    }

    /**
     * Fires the back event and returns the shared unit value, which serves as the void result.
     */
    @Override
    public Object invoke() {
        dispatch();
        return w_2.a;
    }
}
