package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference that calls updateViewState through the static bridge, since that method is
 * private.
 */
final class UpdateViewStateFunction extends FunctionReferenceImpl implements Function0 {
    UpdateViewStateFunction(Object obj) {
        super(0, obj, WhatsNewViewModel.class, "updateViewState", "updateViewState()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        call();
        return Unit.INSTANCE;
    }

    /**
     * The receiver must be a WhatsNewViewModel or the cast throws.
     */
    public final void call() {
        WhatsNewViewModel.onUpdateViewState((WhatsNewViewModel) this.receiver);
    }
}
