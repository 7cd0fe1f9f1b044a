/*
 * Observable wrapper that exposes a ListOptionsDialogItem's fields to data binding for one option
 * row. Background, divider, option id, selected check and title are checked and throw a
 * NullPointerException if the item returns null. Image and subtitle are passed through unchecked
 * and may be null, so a bound layout must allow for them being absent. isSelectable is what
 * ListOptionsAdapter reads to decide whether a row takes clicks.
 */
package app.listener;

import androidx.databinding.BaseObservable;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ListOptionsDialogItem;
import com.garmin.android.lib.userinterface.View;

import kotlin.jvm.internal.Intrinsics;

public final class ListOptionsDialogItemWrapper extends BaseObservable {
    private final ListOptionsDialogItem listItem;

    public ListOptionsDialogItemWrapper(ListOptionsDialogItem listItem) {
        Intrinsics.checkNotNullParameter(listItem, "listItem");
        this.listItem = listItem;
    }

    public final View getBackground() {
        View v = listItem.getBackground();
        Intrinsics.checkNotNullExpressionValue(v, "getBackground(...)");
        return v;
    }

    public final View getDivider() {
        View v = listItem.getDivider();
        Intrinsics.checkNotNullExpressionValue(v, "getDivider(...)");
        return v;
    }

    /**
     * Returned as a primitive, so there is no null case to check.
     */
    public final float getDividerThickness() {
        return listItem.getDividerThickness();
    }

    /**
     * The id handed to OptionSelectedListener when the row is tapped.
     */
    public final String getOptionId() {
        String s = listItem.getOptionId();
        Intrinsics.checkNotNullExpressionValue(s, "getOptionId(...)");
        return s;
    }

    /**
     * Unchecked: may be null when the option has no image.
     */
    public final ImageView getImage() {
        return listItem.getImage();
    }

    public final boolean isSelectable() {
        return listItem.getSelectable();
    }

    public final ImageView getSelectedCheck() {
        ImageView i = listItem.getSelectedCheck();
        Intrinsics.checkNotNullExpressionValue(i, "getSelectedCheck(...)");
        return i;
    }

    /**
     * Unchecked: may be null when the option has no subtitle.
     */
    public final Label getSubtitle() {
        return listItem.getSubtitle();
    }

    public final Label getTitle() {
        Label l = listItem.getTitle();
        Intrinsics.checkNotNullExpressionValue(l, "getTitle(...)");
        return l;
    }
}
