/*
 * Abstract view binding that exposes a layout's included control group and its root
 * ConstraintLayout as final fields, and carries a DashboardPresenter view model that subclasses
 * must accept through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;

public abstract class ControlBinding extends ViewDataBinding {

    public final NotificationCardBinding3 controlGroup;

    public final ConstraintLayout rootLayout;

    protected DashboardPresenter mViewModel;
    protected ControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NotificationCardBinding3 controlGroup
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlGroup = controlGroup;
        this.rootLayout = rootLayout;
    }
    /**
     * This class declares mViewModel but never assigns or reads it, so storing the presenter and
     * applying it to views is left to the implementing subclass.
     */
    public abstract void setViewModel(DashboardPresenter viewModel);


}
