/*
 * Observable wrapper that exposes an OptionsPanelItem's background, category, current value and id
 * to data binding. Each getter throws a NullPointerException if the item returns null.
 * setPanelItem swaps in a new item and calls notifyChange, so every bound property is read again
 * from it.
 */
package app.listener;

import androidx.databinding.BaseObservable;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.OptionsPanelItem;
import com.garmin.android.lib.userinterface.View;
import kotlin.jvm.internal.Intrinsics;

public final class OptionsPanelItemBinding extends BaseObservable {
    /**
     * Not final, because setPanelItem replaces it with a new item.
     */
    private OptionsPanelItem panelItem;

    public OptionsPanelItemBinding(OptionsPanelItem aPanelItem) {
        Intrinsics.checkNotNullParameter(aPanelItem, "aPanelItem");
        this.panelItem = aPanelItem;
    }

    public final View getBackground() {
        View v = panelItem.getBackground();
        Intrinsics.checkNotNullExpressionValue(v, "getBackground(...)");
        return v;
    }

    public final Label getCategory() {
        Label l = panelItem.getCategory();
        Intrinsics.checkNotNullExpressionValue(l, "getCategory(...)");
        return l;
    }

    public final Label getCurrentValue() {
        Label l = panelItem.getCurrentValue();
        Intrinsics.checkNotNullExpressionValue(l, "getCurrentValue(...)");
        return l;
    }

    public final String getId() {
        String s = panelItem.getId();
        Intrinsics.checkNotNullExpressionValue(s, "getId(...)");
        return s;
    }

    public final void setPanelItem(OptionsPanelItem aPanelItem) {
        Intrinsics.checkNotNullParameter(aPanelItem, "aPanelItem");
        this.panelItem = aPanelItem;
        // notifyChange with no property id tells bindings that all properties changed, so every
        // getter is read again.
        notifyChange();
    }
}
