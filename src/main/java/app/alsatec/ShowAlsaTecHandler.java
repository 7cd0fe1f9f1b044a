package app.alsatec;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

/**
 * Bound callback that forwards a no-argument event to AlsaTecViewModel.showAlsaTec on the
 * captured instance.
 */
final class ShowAlsaTecHandler extends FunctionReferenceImpl implements Function0 {
    ShowAlsaTecHandler(Object receiver) {
        super(0, receiver, AlsaTecViewModel.class, "showAlsaTec", "showAlsaTec()V", 0);
    }

    public final void invokeShowAlsaTec() {
        AlsaTecViewModel.showAlsaTec((AlsaTecViewModel) this.receiver);
    }

    @Override
    public Object invoke() {
        invokeShowAlsaTec();
        return Unit.INSTANCE;
    }
}
