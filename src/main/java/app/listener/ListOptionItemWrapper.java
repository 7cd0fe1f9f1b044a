/*
 * Observable wrapper that exposes a ListOptionItem's background and toggle to data binding. Each
 * getter throws a NullPointerException if the wrapped item returns null.
 */
package app.listener;

import androidx.databinding.BaseObservable;

import com.garmin.android.lib.userinterface.ListOptionItem;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.View;

import kotlin.jvm.internal.Intrinsics;

public final class ListOptionItemWrapper extends BaseObservable {
    private final ListOptionItem listItem;

    public ListOptionItemWrapper(ListOptionItem aListItem) {
        Intrinsics.checkNotNullParameter(aListItem, "aListItem");
        this.listItem = aListItem;
    }

    public final View getBackground() {
        View v = listItem.getBackground();
        Intrinsics.checkNotNullExpressionValue(v, "getBackground(...)");
        return v;
    }

    /**
     * Throws rather than returning null, so a bound layout never sees a missing toggle.
     */
    public final ToggleButton getToggle() {
        ToggleButton t = listItem.getToggle();
        Intrinsics.checkNotNullExpressionValue(t, "getToggle(...)");
        return t;
    }
}
