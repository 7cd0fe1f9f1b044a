/*
 * Abstract binding for a screen layout tied to a LocateVehicleViewModel, which is stored as
 * viewState. Inside a ConstraintLayout it holds a title, subtitle, divider, spacer, action button
 * and guidelines, plus included header and footer child bindings. The static inflate methods build
 * the concrete binding for one fixed layout, and the constructor sets every view reference once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.dashboard.LocateVehicleViewModel;

public abstract class ScreenHeaderBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    public final View divider;

    /**
     * Not final, unlike the view fields, so the state can be replaced after inflation through
     * setViewState.
     */
    protected LocateVehicleViewModel viewState;

    public final NavBarNoRhsBinding includedHeader;

    public final View spacer;

    public final ConstraintLayout contentLayout;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final ScrollScreenBinding includedFooter;

    public final Button actionButton;


    protected ScreenHeaderBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView titleText,
            TextView subtitleText,
            View divider,
            NavBarNoRhsBinding includedHeader,
            View spacer,
            ConstraintLayout contentLayout,
            Guideline startGuideline,
            Guideline endGuideline,
            ScrollScreenBinding includedFooter,
            Button actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.includedHeader = includedHeader;
        this.spacer = spacer;
        this.contentLayout = contentLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.includedFooter = includedFooter;
        this.actionButton = actionButton;
    }

    public static ScreenHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The component-less overload passes the default component on.
        return inflate(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the component it is given. The cast holds only if the inflated layout's generated
     * binding extends ScreenHeaderBinding.
     */
    public static ScreenHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ScreenHeaderBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493033, root, attachToRoot, component);
    }

    /**
     * Abstract: the inflated concrete binding decides how the state is stored and bound to the
     * views.
     */
    public abstract void setViewState(LocateVehicleViewModel viewState);

}
