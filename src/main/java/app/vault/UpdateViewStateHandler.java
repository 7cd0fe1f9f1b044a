package app.vault;

import Y9.o_2;

import X9.a_2;

import K9.w_2;

/**
 * Bound reference to updateViewState. The receiver must be a VaultSubscriptionStatusPageViewModel
 * or the cast in dispatch fails at runtime.
 */
final class UpdateViewStateHandler extends o_2 implements a_2 {
    UpdateViewStateHandler(Object obj) {
        super(0, obj, VaultSubscriptionStatusPageViewModel.class, "updateViewState", "updateViewState()V", 0);
    }

    public final void dispatch() {
        VaultSubscriptionStatusPageViewModel.access$updateViewState((VaultSubscriptionStatusPageViewModel) this.i);
    }

    /**
     * Copies the current view state into the LiveData fields and returns the shared unit value.
     */
    @Override
    public Object invoke() {
        dispatch();
        return w_2.a;
    }
}
