package app.settings;

import X9.l_2;

import Y9.s_2;
import Y9.u_2;

import com.garmin.android.apps.app.vm.NotificationSettingsViewState;
import com.garmin.android.lib.userinterface.TextButton;

/**
 * Projects the action button out of the view state for observation.
 */
final class ActionButtonSelector extends u_2 implements l_2 {
    public static final ActionButtonSelector INSTANCE = new ActionButtonSelector();

    ActionButtonSelector() {
        super(1);
    }

    /**
     * The view state must be non-null. Only this field is read, so other changes do not affect its
     * observers.
     */
    public final TextButton select(NotificationSettingsViewState observe) {
        s_2.e(observe, "$this$observe");
        return observe.getActionButton();
    }

    @Override
    public Object invoke(Object obj) {
        return select((NotificationSettingsViewState) obj);
    }
}
