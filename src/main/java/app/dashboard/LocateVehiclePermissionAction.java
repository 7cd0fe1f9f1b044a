/*
 * Kotlin function reference that wraps the locate-vehicle request-permission callback as a
 * zero-argument function; invoke calls handleRequestPermission on the bound receiver.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class LocateVehiclePermissionAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    LocateVehiclePermissionAction(Object receiver) {
        super(0, receiver, LocateVehicleViewModel.class, "requestLocationPermission", "requestLocationPermission()V", 0);
    }

    @Override
    public Object invoke() {
        // Function0 must return an Object, so Unit.INSTANCE stands for no result.
        this.invokeRequestPermission();
        return Unit.INSTANCE;
    }

    public final void invokeRequestPermission() {
        LocateVehicleViewModel.handleRequestPermission((LocateVehicleViewModel)this.receiver);
    }
}
