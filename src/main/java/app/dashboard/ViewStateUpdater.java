/*
 * Invoking this zero-argument function refreshes the bound loyalty card view model by routing
 * through its public static notifyViewStateChanged, since updateViewState itself is private.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound reference to FlyingJLoyaltyInfoCardViewModel's updateViewState, used as its view-state callback.
final class ViewStateUpdater extends FunctionReferenceImpl implements Function0 {
    ViewStateUpdater(Object target) {
        // The name and signature strings only describe the target for reflection and reference
        // equality; invoke calls the method directly.
        super(0, target, FlyingJLoyaltyInfoCardViewModel.class, "updateViewState", "updateViewState()V", 0);
    }

    @Override
    public Object invoke() {
        updateTarget();
        return Unit.INSTANCE;
    }

    public final void updateTarget() {
        // The receiver is the instance passed to the constructor; any other type there fails this
        // cast with a ClassCastException.
        FlyingJLoyaltyInfoCardViewModel.notifyViewStateChanged((FlyingJLoyaltyInfoCardViewModel) this.receiver);
    }
}
