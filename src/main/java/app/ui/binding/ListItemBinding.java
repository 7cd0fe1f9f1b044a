/*
 * Declares the binding base for a layout holding a RecyclerView, empty and title texts, a content
 * ConstraintLayout and an included nav-bar binding. Static inflate helpers build it from a layout
 * resource, and an abstract setViewModel takes a FinishDeviceSetupPresenter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.devicesetup.FinishDeviceSetupPresenter;

public abstract class ListItemBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    /**
     * This is a nested binding for an included layout rather than a plain View, so the toolbar's
     * own views are reached through it.
     */
    public final DefaultNavBarBinding toolbar;

    protected FinishDeviceSetupPresenter viewModel;

    protected ListItemBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView,
            TextView emptyText, TextView titleText, ConstraintLayout contentLayout, DefaultNavBarBinding toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The default component is looked up, but inflation proceeds without one.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
            Object bindingComponent) {
        // The cast throws ClassCastException if the layout's binding is not a ListItemBinding; the
        // three-argument overload reaches here with a null component.
        return (ListItemBinding) ViewDataBinding.inflateInternal(inflater, 2131493016, parent, attachToParent, bindingComponent);
    }

    public abstract void setViewModel(FinishDeviceSetupPresenter finishDeviceSetupPresenter);
}
