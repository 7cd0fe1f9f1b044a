package app.settings;

import X9.l_2;

import Y9.s_2;
import Y9.u_2;

import com.garmin.android.apps.app.vm.NotificationSettingsViewState;
import com.garmin.android.lib.userinterface.NavigationBar;

/**
 * Projects the navigation bar model out of the view state for observation.
 */
final class NavBarSelector extends u_2 implements l_2 {
    public static final NavBarSelector INSTANCE = new NavBarSelector();

    NavBarSelector() {
        super(1);
    }

    /**
     * The view state must be non-null. Only the navigation bar field is returned.
     */
    public final NavigationBar select(NotificationSettingsViewState observe) {
        s_2.e(observe, "$this$observe");
        return observe.getNavBar();
    }

    @Override
    public Object invoke(Object obj) {
        return select((NotificationSettingsViewState) obj);
    }
}
