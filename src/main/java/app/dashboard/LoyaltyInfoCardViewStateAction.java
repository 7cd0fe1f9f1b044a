/*
 * Kotlin function reference that wraps the loyalty card's view-state-changed callback as a
 * zero-argument function; invoke calls handleViewStateUpdate on the bound receiver.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class LoyaltyInfoCardViewStateAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    LoyaltyInfoCardViewStateAction(Object receiver) {
        super(0, receiver, LoyaltyInfoCardViewModel.class, "updateViewState", "updateViewState()V", 0);
    }

    @Override
    public Object invoke() {
        // Function0 must return an Object, so Unit.INSTANCE is returned after the refresh.
        this.invokeViewStateUpdate();
        return Unit.INSTANCE;
    }

    public final void invokeViewStateUpdate() {
        LoyaltyInfoCardViewModel.handleViewStateUpdate((LoyaltyInfoCardViewModel)this.receiver);
    }
}
