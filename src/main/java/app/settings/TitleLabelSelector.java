package app.settings;

import X9.l_2;

import Y9.s_2;
import Y9.u_2;

import com.garmin.android.apps.app.vm.NotificationSettingsViewState;
import com.garmin.android.lib.userinterface.Label;

/**
 * Projects the title label out of the view state. It is read only by the header item.
 */
final class TitleLabelSelector extends u_2 implements l_2 {
    public static final TitleLabelSelector INSTANCE = new TitleLabelSelector();

    TitleLabelSelector() {
        super(1);
    }

    /**
     * The view state must be non-null. Only the title label field is returned.
     */
    public final Label select(NotificationSettingsViewState observe) {
        s_2.e(observe, "$this$observe");
        return observe.getTitleLabel();
    }

    @Override
    public Object invoke(Object obj) {
        return select((NotificationSettingsViewState) obj);
    }
}
