package app.devicesetup;

import kotlin.Unit;

import Y9.o_2;

import kotlin.jvm.functions.Function1;

final class ShowFeatureFunction extends o_2 implements Function1 {
    ShowFeatureFunction(Object obj) {
        // Bound to its presenter with one parameter; the boxed number passed in is unwrapped to an
        // int feature id and forwarded.
        super(1, obj, FinishDeviceSetupPresenter.class, "showDeviceFeatureSetupView", "showDeviceFeatureSetupView(I)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        callShowFeatureSetupView(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void callShowFeatureSetupView(int i) {
        FinishDeviceSetupPresenter.handleShowFeatureSetup((FinishDeviceSetupPresenter) this.i, i);
    }
}
