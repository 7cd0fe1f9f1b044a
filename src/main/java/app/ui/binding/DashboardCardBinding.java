/*
 * Abstract base for a dashboard card binding. It holds final references to the card's views, fixed
 * once at construction, and a presenter slot that concrete bindings fill through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;

public abstract class DashboardCardBinding extends androidx.databinding.ViewDataBinding {

    public final View divider;

    public final TextView titleText;

    /**
     * Not final: setViewModel implementations store the presenter here, and it can be replaced
     * after construction.
     */
    protected DashboardPresenter viewModel;

    public final TextView subtitleText;

    public final ImageView iconImage;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final Guideline startGuideline;

    public final Guideline endGuideline;


    protected DashboardCardBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            View divider,
            TextView titleText,
            TextView subtitleText,
            ImageView iconImage,
            Button primaryButton,
            Button secondaryButton,
            Guideline startGuideline,
            Guideline endGuideline
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve for this
        // layout's bindings.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
    }

    public abstract void setViewModel(DashboardPresenter viewModel);

}
