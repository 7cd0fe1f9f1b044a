package app.alsatec;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

/**
 * Bound callback that forwards a no-argument event to AlsaTecViewModel.hideAlsaTec on the
 * captured instance.
 */
final class HideAlsaTecHandler extends FunctionReferenceImpl implements Function0 {
    HideAlsaTecHandler(Object receiver) {
        super(0, receiver, AlsaTecViewModel.class, "hideAlsaTec", "hideAlsaTec()V", 0);
    }

    public final void invokeHideAlsaTec() {
        AlsaTecViewModel.hideAlsaTec((AlsaTecViewModel) this.receiver);
    }

    @Override
    public Object invoke() {
        invokeHideAlsaTec();
        return Unit.INSTANCE;
    }
}
