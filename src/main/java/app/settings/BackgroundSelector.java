package app.settings;

import X9.l_2;

import Y9.s_2;
import Y9.u_2;

import com.garmin.android.apps.app.vm.NotificationSettingsViewState;
import com.garmin.android.lib.userinterface.View;

/**
 * Projects the background view out of the view state. It is used to style the whole screen column.
 */
final class BackgroundSelector extends u_2 implements l_2 {
    public static final BackgroundSelector INSTANCE = new BackgroundSelector();

    BackgroundSelector() {
        super(1);
    }

    /**
     * The view state must be non-null. Only the background field is returned.
     */
    public final View select(NotificationSettingsViewState observe) {
        s_2.e(observe, "$this$observe");
        return observe.getBackground();
    }

    @Override
    public Object invoke(Object obj) {
        return select((NotificationSettingsViewState) obj);
    }
}
