/*
 * Wraps WhatsNewViewModel.dismissView as a Kotlin no-argument function, so it can be passed where
 * a Function0 is expected, such as the close-view handler in activateViewModel.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class DismissViewFunction extends FunctionReferenceImpl implements Function0 {
    DismissViewFunction(Object receiver) {
        super(0, receiver, WhatsNewViewModel.class, "dismissView", "dismissView()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        call();
        return Unit.INSTANCE;
    }

    public final void call() {
        ((WhatsNewViewModel) this.receiver).dismissView();
    }
}
