package app.alsatec;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

/**
 * Bound callback that forwards a no-argument event to AlsaTecViewModel.browseBack on the
 * captured instance.
 */
final class BrowseBackHandler extends FunctionReferenceImpl implements Function0 {
    BrowseBackHandler(Object receiver) {
        super(0, receiver, AlsaTecViewModel.class, "browseBack", "browseBack()V", 0);
    }

    public final void invokeBrowseBack() {
        AlsaTecViewModel.browseBack((AlsaTecViewModel) this.receiver);
    }

    @Override
    public Object invoke() {
        invokeBrowseBack();
        return Unit.INSTANCE;
    }
}
