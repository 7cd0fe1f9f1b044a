/*
 * Picks the NavigationBar model out of a NotificationSettingsViewState; the screen composable
 * draws it at the top of its Column with a dismiss callback.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.garmin.android.apps.app.vm.NotificationSettingsViewState;
import com.garmin.android.lib.userinterface.NavigationBar;

final class NavBarSelector extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every observe call.
     */
    public static final NavBarSelector INSTANCE = new NavBarSelector();

    NavBarSelector() {
        super(1);
    }

    public final NavigationBar select(NotificationSettingsViewState viewState) {
        Intrinsics.checkNotNullParameter(viewState, "$this$observe");
        return viewState.getNavBar();
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the generic argument to the view state and delegates to select.
        return select((NotificationSettingsViewState) obj);
    }
}
