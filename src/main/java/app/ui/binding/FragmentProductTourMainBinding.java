/*
 * Holds the view references of one inflated layout for data binding, plus a RecyclerViewModel slot
 * for the subclass to fill. A subclass locates the views and passes them once to the constructor,
 * which stores each in a final field. The model arrives later through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.lib.userinterface.widget.ColoredScrollbarRecyclerView;

import app.normetro.RecyclerViewModel;

/**
 * Base binding for a screen with a header, a recycler list and a nav bar. The concrete subclass
 * supplies setViewModel and the binding logic.
 */
public abstract class FragmentProductTourMainBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ImageView backgroundImage;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout headerLayout;
    public final ColoredScrollbarRecyclerView recyclerView;
    public final TextView subtitleView;
    /**
     * A binding of an included layout, not a View; its own views are reached through it.
     */
    public final DefaultNavBarBinding toolbar;
    public final TextView titleView;
    /**
     * Null until the subclass stores a model; there is no getter here, so only subclasses read it.
     */
    protected RecyclerViewModel viewModel;

    /**
     * The view references are fixed here and never reassigned. localFieldCount sizes the observer
     * slots in ViewDataBinding.
     */
    protected FragmentProductTourMainBinding(Object bindingComponent, View root, int localFieldCount, ImageView backgroundImage,
            Button actionButton, ConstraintLayout headerLayout, ConstraintLayout contentLayout, TextView titleView,
            DefaultNavBarBinding toolbar, TextView subtitleView, ColoredScrollbarRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        // Parameters come in a different order from the field declarations and are matched by
        // name, so swapping titleView and subtitleView in a call would still compile.
        this.backgroundImage = backgroundImage;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(RecyclerViewModel viewModel);
}
