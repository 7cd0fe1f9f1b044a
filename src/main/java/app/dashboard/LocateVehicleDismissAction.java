/*
 * Kotlin function reference that wraps the locate-vehicle dismiss callback as a zero-argument
 * function; invoke calls handleDismiss on the bound receiver and returns Unit.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class LocateVehicleDismissAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    LocateVehicleDismissAction(Object receiver) {
        // Arity 0, with the receiver bound here; the name and signature strings only identify the
        // reference, and dispatch goes through invoke.
        super(0, receiver, LocateVehicleViewModel.class, "dismissEvent", "dismissEvent()V", 0);
    }

    @Override
    public Object invoke() {
        this.invokeDismiss();
        return Unit.INSTANCE;
    }

    public final void invokeDismiss() {
        LocateVehicleViewModel.handleDismiss((LocateVehicleViewModel)this.receiver);
    }
}
