/*
 * Exposes the icon, text, background and divider of one ThingsToTryItemViewState to data binding.
 * The state is held weakly, so every getter returns null once it has been collected. Divider
 * visibility is translated into Android's view visibility constants.
 */
package app.dashboard;

import com.garmin.android.apps.app.vm.ThingsToTryItemViewState;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

import java.lang.ref.WeakReference;

public final class ThingsToTryItemBindings extends androidx.databinding.BaseObservable {
    /**
     * Held weakly so the binding never keeps the view state alive; it is assigned only in the
     * constructor.
     */
    private WeakReference<ThingsToTryItemViewState> stateRef;

    public ThingsToTryItemBindings(ThingsToTryItemViewState thingsToTryItemViewState) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thingsToTryItemViewState, "aViewState");
        this.stateRef = new WeakReference<>(thingsToTryItemViewState);
    }

    public final ImageView getIconView() {
        // The reference is read once into a local, so the null check and the getter call act on
        // the same object even if it is collected in between.
        ThingsToTryItemViewState thingsToTryItemViewState = this.stateRef.get();
        if (thingsToTryItemViewState != null) {
            return thingsToTryItemViewState.getIcon();
        }
        return null;
    }

    public final Label getTextLabel() {
        ThingsToTryItemViewState thingsToTryItemViewState = this.stateRef.get();
        if (thingsToTryItemViewState != null) {
            return thingsToTryItemViewState.getText();
        }
        return null;
    }

    public final View getBackgroundView() {
        ThingsToTryItemViewState thingsToTryItemViewState = this.stateRef.get();
        if (thingsToTryItemViewState != null) {
            return thingsToTryItemViewState.getBackgroundView();
        }
        return null;
    }

    public final View getItemDividerView() {
        ThingsToTryItemViewState thingsToTryItemViewState = this.stateRef.get();
        if (thingsToTryItemViewState != null) {
            return thingsToTryItemViewState.getItemDivider();
        }
        return null;
    }

    // 8 is android.view.View.GONE, 0 is VISIBLE
    public final int getItemDividerVisibility() {
        boolean isVisible;
        View itemDivider;
        ThingsToTryItemViewState thingsToTryItemViewState = this.stateRef.get();
        // A collected state and a missing divider both count as hidden and give GONE rather than
        // INVISIBLE, so the divider takes no layout space; otherwise getIsVisible() decides, for
        // example true gives VISIBLE.
        if (thingsToTryItemViewState == null || (itemDivider = thingsToTryItemViewState.getItemDivider()) == null) {
            isVisible = false;
        } else {
            isVisible = itemDivider.getIsVisible();
        }
        return !isVisible ? android.view.View.GONE : android.view.View.VISIBLE;
    }
}
