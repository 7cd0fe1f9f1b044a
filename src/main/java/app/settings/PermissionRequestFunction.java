/*
 * Function reference bound to a NotificationSettingsScreen; invoking it makes the screen emit its
 * request-permission event, and the screen installs it as the view model's notification-permission
 * handler.
 */
package app.settings;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

final class PermissionRequestFunction extends FunctionReferenceImpl implements Function0 {
    PermissionRequestFunction(Object receiver) {
        super(0, receiver, NotificationSettingsScreen.class, "requestPermissionEvent", "requestPermissionEvent()V", 0);
    }

    @Override
    public Object invoke() {
        invokePermissionRequest();
        return Unit.INSTANCE;
    }

    public final void invokePermissionRequest() {
        // Uses the static bridge because the fire method is private.
        NotificationSettingsScreen.handleRequestPermission((NotificationSettingsScreen) this.receiver);
    }
}
