/*
 * Exposes the parts of one IncidentMessagingContactView to data binding as an observable object,
 * with one getter per view element, each reading straight from the wrapped item at call time.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.BaseObservable;

import com.garmin.android.apps.app.vm.IncidentMessagingContactView;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.View;

public final class ContactItemViewModel extends BaseObservable {
    private IncidentMessagingContactView item;

    /**
     * The item must be non-null; a null argument throws before the field is set.
     */
    public ContactItemViewModel(IncidentMessagingContactView aItem) {
        Intrinsics.checkNotNullParameter(aItem, "aItem");
        this.item = aItem;
    }

    /**
     * Background, divider, id and name label are checked and throw if the wrapped item returns
     * null; the disclosure icon, progress bar, opt-in icon, subtitle and send button are passed
     * through and may be null.
     */
    public final View getBackgroundView() {
        View backgroundView = this.item.getBackgroundView();
        Intrinsics.checkNotNullExpressionValue(backgroundView, "getBackgroundView(...)");
        return backgroundView;
    }

    /**
     * No null check here, so bindings must tolerate a missing icon.
     */
    public final ImageView getDisclosureIcon() {
        return this.item.getDisclosureIcon();
    }

    public final View getDivider() {
        View divider = this.item.getDivider();
        Intrinsics.checkNotNullExpressionValue(divider, "getDivider(...)");
        return divider;
    }

    public final String getId() {
        String id = this.item.getId();
        Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
        return id;
    }

    public final ProgressBar getLoadingProgress() {
        return this.item.getLoadingProgress();
    }

    public final Label getNameLabel() {
        Label nameLabel = this.item.getNameLabel();
        Intrinsics.checkNotNullExpressionValue(nameLabel, "getNameLabel(...)");
        return nameLabel;
    }

    public final ImageView getOptInStatusIcon() {
        return this.item.getOptInStatusIcon();
    }

    public final Label getOptInSubtitleLabel() {
        return this.item.getOptInSubtitleLabel();
    }

    public final IconButton getSendButton() {
        return this.item.getSendButton();
    }
}
