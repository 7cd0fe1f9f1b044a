package app.settings;

import X9.l_2;

import Y9.s_2;
import Y9.u_2;

import com.garmin.android.apps.app.vm.NotificationSettingsViewState;
import com.garmin.android.lib.userinterface.Label;

/**
 * Projects the bullet label out of the view state. One shared instance is drawn before every item.
 */
final class BulletLabelSelector extends u_2 implements l_2 {
    public static final BulletLabelSelector INSTANCE = new BulletLabelSelector();

    BulletLabelSelector() {
        super(1);
    }

    /**
     * The view state must be non-null. Only the bullet label field is returned.
     */
    public final Label select(NotificationSettingsViewState observe) {
        s_2.e(observe, "$this$observe");
        return observe.getBulletLabel();
    }

    @Override
    public Object invoke(Object obj) {
        return select((NotificationSettingsViewState) obj);
    }
}
