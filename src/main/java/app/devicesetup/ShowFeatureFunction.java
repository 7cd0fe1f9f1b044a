/*
 * Wraps the presenter's feature-setup action as a one-argument Kotlin function reference. invoke
 * unboxes its Number argument to an int feature id and forwards it to handleShowFeatureSetup on
 * the bound presenter. A null argument fails with NullPointerException, and a non-Number argument
 * with ClassCastException.
 */
package app.devicesetup;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

final class ShowFeatureFunction extends FunctionReferenceImpl implements Function1 {
    ShowFeatureFunction(Object receiver) {
        super(1, receiver, FinishDeviceSetupPresenter.class, "showDeviceFeatureSetupView", "showDeviceFeatureSetupView(I)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        callShowFeatureSetupView(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void callShowFeatureSetupView(int featureId) {
        FinishDeviceSetupPresenter.handleShowFeatureSetup((FinishDeviceSetupPresenter) this.receiver, featureId);
    }
}
