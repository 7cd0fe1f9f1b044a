/*
 * Bound reference to a view model's getViewState; each invoke returns that view model's state at
 * the moment of the call, and the screen wraps it in its view-state callback.
 */
package app.settings;

import com.garmin.android.apps.app.vm.NotificationSettingsViewModelIntf;
import com.garmin.android.apps.app.vm.NotificationSettingsViewState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class ViewStateFunction extends FunctionReferenceImpl implements Function0 {
    ViewStateFunction(Object receiver) {
        super(0, receiver, NotificationSettingsViewModelIntf.class, "getViewState", "getViewState()Lcom/garmin/android/apps/app/vm/NotificationSettingsViewState;", 0);
    }

    @Override
    public final NotificationSettingsViewState invoke() {
        // The receiver must be a NotificationSettingsViewModelIntf, or the cast throws.
        return ((NotificationSettingsViewModelIntf) this.receiver).getViewState();
    }
}
