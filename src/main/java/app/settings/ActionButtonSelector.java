/*
 * Picks the action-button TextButton out of a NotificationSettingsViewState; the screen composable
 * passes INSTANCE to observe() so only that field is tracked.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.garmin.android.apps.app.vm.NotificationSettingsViewState;
import com.garmin.android.lib.userinterface.TextButton;

final class ActionButtonSelector extends Lambda implements Function1 {
    /**
     * A single stateless instance, reused on every composition.
     */
    public static final ActionButtonSelector INSTANCE = new ActionButtonSelector();

    ActionButtonSelector() {
        super(1);
    }

    public final TextButton select(NotificationSettingsViewState viewState) {
        Intrinsics.checkNotNullParameter(viewState, "$this$observe");
        return viewState.getActionButton();
    }

    @Override
    public Object invoke(Object obj) {
        // Generic entry point; an argument that is not a view state throws ClassCastException.
        return select((NotificationSettingsViewState) obj);
    }
}
