package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference that calls updateViewState through the static bridge, since that method is
 * private.
 * Function reference to the updateViewState() method of a {@link CallingSetupCardModel}.
 */
final class UpdateViewStateFunction extends FunctionReferenceImpl implements Function0 {
    UpdateViewStateFunction(Object receiver) {
        super(0, receiver, receiver instanceof CallingSetupCardModel ? CallingSetupCardModel.class : WhatsNewViewModel.class, "updateViewState", "updateViewState()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Returns Unit because the wrapped method is void while a Function0 must return a value.
        call();
        return Unit.INSTANCE;
    }

    /**
     * The receiver must be a WhatsNewViewModel or the cast throws.
     */
    public final void call() {
        if (this.receiver instanceof CallingSetupCardModel) {
            invokeUpdateViewState();
            return;
        }
        WhatsNewViewModel.onUpdateViewState((WhatsNewViewModel) this.receiver);
    }

    /**
     * The receiver must be a CallingSetupCardModel, or invoking this function throws a
     * ClassCastException.
     */
    public final void invokeUpdateViewState() {
        CallingSetupCardModel.callUpdateViewState((CallingSetupCardModel) this.receiver);
    }
}
