package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

/**
 * Function reference to the updateViewState() method of a {@link CallingSetupCardModel}.
 */
final class UpdateViewStateFunction extends FunctionReferenceImpl implements Function0 {
    /**
     * The receiver must be a CallingSetupCardModel, or invoking this function throws a
     * ClassCastException.
     */
    UpdateViewStateFunction(Object receiver) {
        super(0, receiver, CallingSetupCardModel.class, "updateViewState", "updateViewState()V", 0);
    }

    @Override
    public Object invoke() {
        // Returns Unit because the wrapped method is void while a Function0 must return a value.
        invokeUpdateViewState();
        return Unit.INSTANCE;
    }

    public final void invokeUpdateViewState() {
        CallingSetupCardModel.callUpdateViewState((CallingSetupCardModel) this.receiver);
    }
}
