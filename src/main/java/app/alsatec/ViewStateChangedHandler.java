package app.alsatec;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

/**
 * Bound callback that forwards a no-argument event to AlsaTecViewModel.viewStateChanged, which
 * refreshes the LiveData fields.
 */
final class ViewStateChangedHandler extends FunctionReferenceImpl implements Function0 {
    ViewStateChangedHandler(Object receiver) {
        super(0, receiver, AlsaTecViewModel.class, "viewStateChanged", "viewStateChanged()V", 0);
    }

    public final void invokeViewStateChanged() {
        AlsaTecViewModel.viewStateChanged((AlsaTecViewModel) this.receiver);
    }

    @Override
    public Object invoke() {
        invokeViewStateChanged();
        return Unit.INSTANCE;
    }
}
