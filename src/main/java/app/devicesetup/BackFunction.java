/*
 * Wraps the presenter's back action as a zero-argument Kotlin function reference. invoke casts the
 * bound receiver to FinishDeviceSetupPresenter, calls handleBack on it and returns Unit.
 */
package app.devicesetup;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

final class BackFunction extends FunctionReferenceImpl implements Function0 {
    BackFunction(Object receiver) {
        super(0, receiver, FinishDeviceSetupPresenter.class, "back", "back()V", 0);
    }

    @Override
    public Object invoke() {
        callBack();
        return Unit.INSTANCE;
    }

    public final void callBack() {
        FinishDeviceSetupPresenter.handleBack((FinishDeviceSetupPresenter) this.receiver);
    }
}
