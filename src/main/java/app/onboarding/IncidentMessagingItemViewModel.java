/*
 * Wraps one contact item of the incident messaging list as an observable for data binding, reading
 * each value straight from the wrapped item on every call, so results follow whatever the item
 * currently holds. Some getters throw if the item returns null; divider, header label and warning
 * icon are passed through as they are.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.BaseObservable;

import com.garmin.android.apps.app.vm.IncidentMessagingContactItemView;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

public final class IncidentMessagingItemViewModel extends BaseObservable {

    private IncidentMessagingContactItemView item;

    /**
     * The item must be non-null; a null argument throws at once.
     */
    public IncidentMessagingItemViewModel(IncidentMessagingContactItemView aItem) {
        Intrinsics.checkNotNullParameter(aItem, "aItem");
        this.item = aItem;
    }

    public final View getDivider() {
        return this.item.getDivider();
    }

    public final Label getHeaderLabel() {
        return this.item.getHeaderLabel();
    }

    /**
     * Throws when the item has no id, so callers always get a non-null id string.
     */
    public final String getItemId() {
        String id = this.item.getId();
        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
        return id;
    }

    public final boolean isSelectable() {
        return this.item.getSelectable();
    }

    public final View getSelectedView() {
        View androidSelectedView = this.item.getAndroidSelectedView();
        Intrinsics.checkNotNullExpressionValue(androidSelectedView, "getAndroidSelectedView(...)");
        return androidSelectedView;
    }

    public final int getSelectedVisibility() {
        // Maps the selected view's visibility flag to an int: 0 when it reports visible, 4 when it
        // does not.
        return this.item.getAndroidSelectedView().getIsVisible() ? 0 : 4;
    }

    public final View getBackgroundView() {
        View androidBackground = this.item.getAndroidBackground();
        Intrinsics.checkNotNullExpressionValue(androidBackground, "getAndroidBackground(...)");
        return androidBackground;
    }

    public final Label getTextLabel() {
        Label textLabel = this.item.getTextLabel();
        Intrinsics.checkNotNullExpressionValue(textLabel, "getTextLabel(...)");
        return textLabel;
    }

    public final ImageView getWarningIcon() {
        return this.item.getWarningIcon();
    }
}
