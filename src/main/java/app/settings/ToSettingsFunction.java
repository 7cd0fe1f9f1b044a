package app.settings;

import K9.w_2;

import Y9.o_2;

import X9.a_2;

/**
 * Bound callable that forwards the view model's to-settings callback to the screen's navigation
 * event.
 */
final class ToSettingsFunction extends o_2 implements a_2 {
    ToSettingsFunction(Object obj) {
        super(0, obj, NotificationSettingsScreen.class, "goToAppNotifSettingsEvent", "goToAppNotifSettingsEvent()V", 0);
    }

    @Override
    public Object invoke() {
        invokeGoToAppNotifSettings();
        return w_2.a;
    }

    public final void invokeGoToAppNotifSettings() {
        // The bound receiver is the screen passed at construction. Each call emits one navigation
        // event.
        NotificationSettingsScreen.handleGoToAppNotifSettings((NotificationSettingsScreen) this.i);
    }
}
