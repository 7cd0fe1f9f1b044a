package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Bridges the view-state-changed callback to LocateVehicleViewModel.handleViewStateUpdate for the
 * held instance.
 */
final class LocateVehicleViewStateAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    LocateVehicleViewStateAction(Object receiver) {
        super(0, receiver, LocateVehicleViewModel.class, "updateViewState", "updateViewState()V", 0);
    }

    @Override
    public Object invoke() {
        this.invokeViewStateUpdate();
        return Unit.INSTANCE;
    }

    public final void invokeViewStateUpdate() {
        LocateVehicleViewModel.handleViewStateUpdate((LocateVehicleViewModel)this.receiver);
    }
}
