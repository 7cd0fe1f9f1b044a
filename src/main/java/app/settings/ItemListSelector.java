package app.settings;

import X9.l_2;

import Y9.s_2;
import Y9.u_2;

import com.garmin.android.apps.app.vm.NotificationSettingsViewState;

import java.util.ArrayList;

/**
 * Projects the list of item labels out of the view state.
 */
final class ItemListSelector extends u_2 implements l_2 {
    public static final ItemListSelector INSTANCE = new ItemListSelector();

    ItemListSelector() {
        super(1);
    }

    /**
     * The view state must be non-null. The list is returned as held by the state.
     */
    public final ArrayList select(NotificationSettingsViewState observe) {
        s_2.e(observe, "$this$observe");
        return observe.getItemList();
    }

    @Override
    public Object invoke(Object obj) {
        return select((NotificationSettingsViewState) obj);
    }
}
