/*
 * Wraps one status card row for data binding, giving layouts typed getters that read straight
 * through to the row on every call. Each getter except getStatusAccentView checks its value and
 * throws a NullPointerException naming the getter if the row returns null. The row is held by
 * reference and never replaced, and the class never calls notifyChange, so bound views refresh
 * only when rebound.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.StatusCardRow;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

import kotlin.jvm.internal.Intrinsics;

public final class StatusCardRowBindings extends androidx.databinding.BaseObservable {
    private StatusCardRow cardRow;
    /**
     * The row is stored without a null check; a null row makes every getter throw.
     */
    public StatusCardRowBindings(StatusCardRow aViewState) {
        cardRow = aViewState;
    }

    public final ImageView getChevronImage() {
        ImageView chevronImage = cardRow.getChevronImage();
        // A missing chevron image raises a NullPointerException carrying the expression text given
        // here.
        Intrinsics.checkNotNullExpressionValue(chevronImage, "getChevronImage(...)");
        return chevronImage;
    }

    public final String getIdentifier() {
        String identifier = cardRow.getIdentifier();
        Intrinsics.checkNotNullExpressionValue(identifier, "getIdentifier(...)");
        return identifier;
    }

    public final ImageView getInfoIcon() {
        ImageView infoIcon = cardRow.getInfoIcon();
        Intrinsics.checkNotNullExpressionValue(infoIcon, "getInfoIcon(...)");
        return infoIcon;
    }

    public final Label getInfoLabel() {
        Label infoLabel = cardRow.getInfoLabel();
        Intrinsics.checkNotNullExpressionValue(infoLabel, "getInfoLabel(...)");
        return infoLabel;
    }

    public final View getItemDivider() {
        View itemDivider = cardRow.getItemDivider();
        Intrinsics.checkNotNullExpressionValue(itemDivider, "getItemDivider(...)");
        return itemDivider;
    }

    public final Label getNameLabel() {
        Label nameLabel = cardRow.getNameLabel();
        Intrinsics.checkNotNullExpressionValue(nameLabel, "getNameLabel(...)");
        return nameLabel;
    }

    // May be null; no check is made here.
    public final View getStatusAccentView() {
        return cardRow.getStatusAccentView();
    }

    public final ImageView getThumbnailImage() {
        ImageView thumbnailImage = cardRow.getThumbnailImage();
        Intrinsics.checkNotNullExpressionValue(thumbnailImage, "getThumbnailImage(...)");
        return thumbnailImage;
    }
}
