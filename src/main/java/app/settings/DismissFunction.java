/*
 * Function reference bound to a NotificationSettingsScreen; invoking it makes the screen emit its
 * dismiss event.
 */
package app.settings;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

final class DismissFunction extends FunctionReferenceImpl implements Function0 {
    DismissFunction(Object receiver) {
        super(0, receiver, NotificationSettingsScreen.class, "handleDismiss", "handleDismiss()V", 0);
    }

    @Override
    public Object invoke() {
        invokeDismiss();
        return Unit.INSTANCE;
    }

    public final void invokeDismiss() {
        // Goes through the static bridge because the fire method is private; the receiver must be
        // a NotificationSettingsScreen.
        NotificationSettingsScreen.handleDismissStatic((NotificationSettingsScreen) this.receiver);
    }
}
