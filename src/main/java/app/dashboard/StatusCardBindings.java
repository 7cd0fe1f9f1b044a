/*
 * Wraps one status card view state as a data-binding observable and exposes its parts (labels,
 * buttons, images, views and row lists) to layout expressions. Most getters pass the view state's
 * value through a Kotlin not-null check. As a result, a null part fails at the getter with a
 * message naming it, instead of failing later inside a binding. The status icon, status accent
 * view and button divider skip that check and may return null. hasAnyVisibleElement and
 * isProgressBarVisible compute visibility from the same view state.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.StatusCardRow;
import com.garmin.android.apps.app.vm.StatusCardViewState;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observable wrapper exposing the parts of a status card view state (labels, buttons, icons, etc.).
 */
public final class StatusCardBindings extends BaseObservable {
    private StatusCardViewState viewState;

    public StatusCardBindings(StatusCardViewState aViewState) {
        super();
        Intrinsics.checkNotNullParameter(aViewState, "aViewState");
        // The constructor rejects a null view state through checkNotNullParameter, so every getter
        // can dereference viewState without its own guard.
        viewState = aViewState;
    }

    public final TextButton getRightButton() {
        TextButton v = viewState.getRightButton();
        // The check message names the getter, so a null from the view state surfaces here as an
        // exception identifying the missing part.
        Intrinsics.checkNotNullExpressionValue(v, "getRightButton(...)");
        return v;
    }

    public final View getStatusAccentView() {
        // This getter has no not-null check, so a view state without an accent view yields null to
        // the binding.
        return viewState.getStatusAccentView();
    }

    /**
     * Returns true as soon as any one of twelve elements is visible. These are the chevron, device
     * image, overlay image, header, status icon, subtitle, detail label, progress bar, detail
     * button, left and right buttons, and battery image. The thumbnail, info icon and label,
     * dividers, background, accent view and rows are not considered.
     */
    public final boolean hasAnyVisibleElement() {
        StatusCardViewState statusCardViewState = viewState;
        if (!statusCardViewState.getChevronButton().getIsVisible() &&
                !statusCardViewState.getDeviceImage().getIsVisible() &&
                !statusCardViewState.getDeviceOverlayImage().getIsVisible() &&
                !statusCardViewState.getHeaderLabel().getIsVisible()) {
            ImageView statusIcon = statusCardViewState.getStatusIcon();
            // The status icon may be null and a null icon counts as hidden. The null test must
            // come before getIsVisible, and short-circuit && keeps the call from running on null.
            if ((statusIcon == null || !statusIcon.getIsVisible()) &&
                    !statusCardViewState.getSubtitleLabel().getIsVisible() &&
                    !statusCardViewState.getDetailLabel().getIsVisible() &&
                    !statusCardViewState.getProgressBar().getIsVisible() &&
                    !statusCardViewState.getDetailButton().getIsVisible() &&
                    !statusCardViewState.getLeftButton().getIsVisible() &&
                    !statusCardViewState.getRightButton().getIsVisible() &&
                    !statusCardViewState.getBatteryLevelImage().getIsVisible()) {
                // Example: with all twelve hidden except the battery image, every earlier test
                // passes and the last one fails, so the method returns true instead of reaching
                // this line.
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    public final ImageView getStatusIcon() {
        // This getter is unchecked to match the null handling in hasAnyVisibleElement; callers
        // must accept a null icon.
        return viewState.getStatusIcon();
    }

    public final Label getSubtitleLabel() {
        Label v = viewState.getSubtitleLabel();
        Intrinsics.checkNotNullExpressionValue(v, "getSubtitleLabel(...)");
        return v;
    }

    public final ImageView getThumbnailImage() {
        ImageView v = viewState.getThumbnailImage();
        Intrinsics.checkNotNullExpressionValue(v, "getThumbnailImage(...)");
        return v;
    }

    public final ArrayList getTopRows() {
        // The list comes straight from the view state, so its rows are whatever the view state
        // holds at call time.
        ArrayList<StatusCardRow> topRows = viewState.getTopRows();
        Intrinsics.checkNotNullExpressionValue(topRows, "getTopRows(...)");
        return topRows;
    }

    public final View getBackgroundView() {
        View backgroundView = viewState.getBackgroundView();
        Intrinsics.checkNotNullExpressionValue(backgroundView, "getBackgroundView(...)");
        return backgroundView;
    }

    public final ImageView getBatteryLevelImage() {
        ImageView batteryLevelImage = viewState.getBatteryLevelImage();
        Intrinsics.checkNotNullExpressionValue(batteryLevelImage, "getBatteryLevelImage(...)");
        return batteryLevelImage;
    }

    public final ArrayList getBottomRows() {
        ArrayList<StatusCardRow> bottomRows = viewState.getBottomRows();
        Intrinsics.checkNotNullExpressionValue(bottomRows, "getBottomRows(...)");
        return bottomRows;
    }

    public final View getButtonDivider() {
        // This getter has no not-null check, so the binding may receive null when the view state
        // has no button divider.
        return viewState.getButtonDivider();
    }

    public final ImageView getChevronButton() {
        ImageView chevronButton = viewState.getChevronButton();
        Intrinsics.checkNotNullExpressionValue(chevronButton, "getChevronButton(...)");
        return chevronButton;
    }

    public final TextButton getDetailButton() {
        TextButton detailButton = viewState.getDetailButton();
        Intrinsics.checkNotNullExpressionValue(detailButton, "getDetailButton(...)");
        return detailButton;
    }

    public final Label getDetailLabel() {
        Label detailLabel = viewState.getDetailLabel();
        Intrinsics.checkNotNullExpressionValue(detailLabel, "getDetailLabel(...)");
        return detailLabel;
    }

    public final ImageView getDeviceImage() {
        ImageView deviceImage = viewState.getDeviceImage();
        Intrinsics.checkNotNullExpressionValue(deviceImage, "getDeviceImage(...)");
        return deviceImage;
    }

    public final ImageView getDeviceOverlayImage() {
        ImageView deviceOverlayImage = viewState.getDeviceOverlayImage();
        Intrinsics.checkNotNullExpressionValue(deviceOverlayImage, "getDeviceOverlayImage(...)");
        return deviceOverlayImage;
    }

    public final View getDivider() {
        View divider = viewState.getDivider();
        Intrinsics.checkNotNullExpressionValue(divider, "getDivider(...)");
        return divider;
    }

    public final Label getHeaderLabel() {
        Label headerLabel = viewState.getHeaderLabel();
        Intrinsics.checkNotNullExpressionValue(headerLabel, "getHeaderLabel(...)");
        return headerLabel;
    }

    public final String getIdentifier() {
        String id = viewState.getIdentifier();
        Intrinsics.checkNotNullExpressionValue(id, "getIdentifier(...)");
        return id;
    }

    public final ImageView getInfoIcon() {
        ImageView infoIcon = viewState.getInfoIcon();
        Intrinsics.checkNotNullExpressionValue(infoIcon, "getInfoIcon(...)");
        return infoIcon;
    }

    public final Label getInfoLabel() {
        Label infoLabel = viewState.getInfoLabel();
        Intrinsics.checkNotNullExpressionValue(infoLabel, "getInfoLabel(...)");
        return infoLabel;
    }

    public final boolean isProgressBarVisible() {
        // Unlike getProgressBar, this skips the not-null check, so a null progress bar fails here
        // on the visibility call rather than with a named message.
        return viewState.getProgressBar().getIsVisible();
    }

    public final TextButton getLeftButton() {
        TextButton leftButton = viewState.getLeftButton();
        Intrinsics.checkNotNullExpressionValue(leftButton, "getLeftButton(...)");
        return leftButton;
    }

    public final ProgressBar getProgressBar() {
        ProgressBar progressBar = viewState.getProgressBar();
        Intrinsics.checkNotNullExpressionValue(progressBar, "getProgressBar(...)");
        return progressBar;
    }
}
