/*
 * Lets an EventHandlerAdapter trigger the contact picker: invoke hands the stored
 * IncidentMessagingViewModel to handleContactPicker, which emits the contact-picker event, and
 * returns Unit as Function0 requires.
 */
package app.onboarding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

final class ShowContactPickerFunction extends FunctionReference implements Function0 {
    ShowContactPickerFunction(Object receiver) {
        super(0, receiver, IncidentMessagingViewModel.class, "showContactPicker", "showContactPicker()V", 0);
    }

    @Override
    public Object invoke() {
        invokeTarget();
        return Unit.INSTANCE;
    }

    public final void invokeTarget() {
        IncidentMessagingViewModel.handleContactPicker((IncidentMessagingViewModel) this.receiver);
    }
}
