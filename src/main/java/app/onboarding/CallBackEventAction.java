/*
 * Wraps IncidentMessagingContactViewModel.fireCallBackEvent as a Kotlin no-argument function.
 * invoke casts the stored receiver, emits the callback event through it, and then returns Unit.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class CallBackEventAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    CallBackEventAction(Object receiver) {
        super(0, receiver, IncidentMessagingContactViewModel.class, "callBackEvent", "callBackEvent()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeCallBackEvent();
        return Unit.INSTANCE;
    }

    public final void invokeCallBackEvent() {
        ((IncidentMessagingContactViewModel) this.receiver).fireCallBackEvent();
    }
}
