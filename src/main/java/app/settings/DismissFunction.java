package app.settings;

import K9.w_2;

import Y9.o_2;

import X9.a_2;

/**
 * Bound callable that forwards the view model's dismiss callback to the screen's dismiss event.
 */
final class DismissFunction extends o_2 implements a_2 {
    DismissFunction(Object obj) {
        super(0, obj, NotificationSettingsScreen.class, "handleDismiss", "handleDismiss()V", 0);
    }

    @Override
    public Object invoke() {
        invokeDismiss();
        return w_2.a;
    }

    public final void invokeDismiss() {
        // The bound receiver is the screen passed at construction.
        NotificationSettingsScreen.handleDismissStatic((NotificationSettingsScreen) this.i);
    }
}
