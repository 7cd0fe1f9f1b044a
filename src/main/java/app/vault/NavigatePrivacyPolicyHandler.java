package app.vault;

import Y9.o_2;

import X9.a_2;

import K9.w_2;

/**
 * Bound reference to navigatePrivacyPolicy. The receiver must be a
 * VaultSubscriptionStatusPageViewModel or the cast in dispatch fails at runtime.
 */
final class NavigatePrivacyPolicyHandler extends o_2 implements a_2 {
    NavigatePrivacyPolicyHandler(Object obj) {
        super(0, obj, VaultSubscriptionStatusPageViewModel.class, "navigatePrivacyPolicy", "navigatePrivacyPolicy()V", 0);
    }

    public final void dispatch() {
        VaultSubscriptionStatusPageViewModel.access$navigatePrivacyPolicy((VaultSubscriptionStatusPageViewModel) this.i);
    }

    /**
     * Fires the privacy policy event and returns the shared unit value as its void result.
     */
    @Override
    public Object invoke() {
        dispatch();
        return w_2.a;
    }
}
