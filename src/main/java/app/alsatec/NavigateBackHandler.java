package app.alsatec;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

/**
 * Bound callback that forwards a no-argument event to AlsaTecViewModel.navigateBack on the
 * captured instance.
 */
final class NavigateBackHandler extends FunctionReferenceImpl implements Function0 {
    NavigateBackHandler(Object receiver) {
        super(0, receiver, AlsaTecViewModel.class, "navigateBack", "navigateBack()V", 0);
    }

    public final void invokeNavigateBack() {
        AlsaTecViewModel.navigateBack((AlsaTecViewModel) this.receiver);
    }

    @Override
    public Object invoke() {
        invokeNavigateBack();
        return Unit.INSTANCE;
    }
}
