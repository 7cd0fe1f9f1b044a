package app.settings;

import K9.w_2;

import Y9.o_2;

import X9.a_2;

/**
 * Bound callable that forwards a permission request from the view model to the screen's request
 * event.
 */
final class PermissionRequestFunction extends o_2 implements a_2 {
    PermissionRequestFunction(Object obj) {
        super(0, obj, NotificationSettingsScreen.class, "requestPermissionEvent", "requestPermissionEvent()V", 0);
    }

    @Override
    public Object invoke() {
        invokePermissionRequest();
        return w_2.a;
    }

    public final void invokePermissionRequest() {
        // The bound receiver is the screen passed at construction. Each call emits one request
        // event.
        NotificationSettingsScreen.handleRequestPermission((NotificationSettingsScreen) this.i);
    }
}
