/*
 * Picks the item list out of a NotificationSettingsViewState; the screen composable adds one
 * bullet row per label in it after the header.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.garmin.android.apps.app.vm.NotificationSettingsViewState;

import java.util.ArrayList;

final class ItemListSelector extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every observe call.
     */
    public static final ItemListSelector INSTANCE = new ItemListSelector();

    ItemListSelector() {
        super(1);
    }

    public final ArrayList select(NotificationSettingsViewState viewState) {
        Intrinsics.checkNotNullParameter(viewState, "$this$observe");
        return viewState.getItemList();
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the generic argument to the view state and delegates to select.
        return select((NotificationSettingsViewState) obj);
    }
}
