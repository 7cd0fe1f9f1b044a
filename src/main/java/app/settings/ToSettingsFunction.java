/*
 * Function reference bound to a NotificationSettingsScreen; invoking it emits the screen's
 * go-to-app-notification-settings event, and the screen installs it as the view model's
 * to-settings handler.
 */
package app.settings;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

final class ToSettingsFunction extends FunctionReferenceImpl implements Function0 {
    ToSettingsFunction(Object receiver) {
        super(0, receiver, NotificationSettingsScreen.class, "goToAppNotifSettingsEvent", "goToAppNotifSettingsEvent()V", 0);
    }

    @Override
    public Object invoke() {
        invokeGoToAppNotifSettings();
        return Unit.INSTANCE;
    }

    public final void invokeGoToAppNotifSettings() {
        // Uses the static bridge because the fire method is private.
        NotificationSettingsScreen.handleGoToAppNotifSettings((NotificationSettingsScreen) this.receiver);
    }
}
