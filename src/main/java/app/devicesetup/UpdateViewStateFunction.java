/*
 * Wraps the presenter's view-state refresh as a zero-argument Kotlin function reference. invoke
 * calls handleUpdateViewState on the bound presenter and returns Unit, which re-posts every
 * view-state field.
 */
package app.devicesetup;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

final class UpdateViewStateFunction extends FunctionReferenceImpl implements Function0 {
    UpdateViewStateFunction(Object receiver) {
        super(0, receiver, FinishDeviceSetupPresenter.class, "updateViewState", "updateViewState()V", 0);
    }

    @Override
    public Object invoke() {
        callUpdateViewState();
        return Unit.INSTANCE;
    }

    public final void callUpdateViewState() {
        FinishDeviceSetupPresenter.handleUpdateViewState((FinishDeviceSetupPresenter) this.receiver);
    }
}
