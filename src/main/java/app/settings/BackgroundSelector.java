/*
 * Picks the background View out of a NotificationSettingsViewState; the screen composable turns it
 * into the styling modifier of its outer Column.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.garmin.android.apps.app.vm.NotificationSettingsViewState;
import com.garmin.android.lib.userinterface.View;

final class BackgroundSelector extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every observe call.
     */
    public static final BackgroundSelector INSTANCE = new BackgroundSelector();

    BackgroundSelector() {
        super(1);
    }

    public final View select(NotificationSettingsViewState viewState) {
        Intrinsics.checkNotNullParameter(viewState, "$this$observe");
        return viewState.getBackground();
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the generic argument to the view state and delegates to select.
        return select((NotificationSettingsViewState) obj);
    }
}
