/*
 * Picks the title Label out of a NotificationSettingsViewState; the list header item reads the
 * State built from this selector.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.garmin.android.apps.app.vm.NotificationSettingsViewState;
import com.garmin.android.lib.userinterface.Label;

final class TitleLabelSelector extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every observe call.
     */
    public static final TitleLabelSelector INSTANCE = new TitleLabelSelector();

    TitleLabelSelector() {
        super(1);
    }

    public final Label select(NotificationSettingsViewState viewState) {
        Intrinsics.checkNotNullParameter(viewState, "$this$observe");
        return viewState.getTitleLabel();
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the generic argument to the view state and delegates to select.
        return select((NotificationSettingsViewState) obj);
    }
}
