/*
 * Kotlin function reference that wraps the locate-vehicle show-map-points callback as a
 * zero-argument function; invoke calls handleShowMapPoints on the bound receiver.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class LocateVehicleShowMapAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    LocateVehicleShowMapAction(Object receiver) {
        super(0, receiver, LocateVehicleViewModel.class, "showMapPoints", "showMapPoints()V", 0);
    }

    @Override
    public Object invoke() {
        // Function0 must return an Object, so Unit.INSTANCE is returned after the call.
        this.invokeShowMapPoints();
        return Unit.INSTANCE;
    }

    public final void invokeShowMapPoints() {
        LocateVehicleViewModel.handleShowMapPoints((LocateVehicleViewModel)this.receiver);
    }
}
