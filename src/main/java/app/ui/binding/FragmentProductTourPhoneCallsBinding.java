/*
 * Keeps the views of a nav detail layout and a nullable NavDetailViewModel for a data binding
 * subclass. The subclass maps the views out of the inflated tree and passes them once to the
 * constructor. It must also implement setViewModel to receive the model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.normetro.NavDetailViewModel;

/**
 * Base class holding the views of a nav detail panel. Subclasses supply setViewModel and the
 * bindings that fill these fields.
 */
public abstract class FragmentProductTourPhoneCallsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final Guideline topGuide;
    @NonNull
    public final DefaultNavBarBinding navBar;
    @NonNull
    public final Guideline bottomGuide;
    // variables
    @Nullable
    protected NavDetailViewModel viewModel;

    public abstract void setViewModel(@Nullable NavDetailViewModel NavDetailViewModel);

    /**
     * localFieldCount is handed straight to ViewDataBinding and must equal the number of
     * observable slots the subclass registers.
     */
    protected FragmentProductTourPhoneCallsBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , TextView title
        , ConstraintLayout container
        , TextView subtitle
        , Guideline topGuide
        , DefaultNavBarBinding navBar
        , Guideline bottomGuide
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.container = container;
        // title and subtitle are both TextView, and the two guides are both Guideline; swapping
        // either pair in a call compiles but stores the wrong view.
        this.subtitle = subtitle;
        this.topGuide = topGuide;
        this.navBar = navBar;
        this.bottomGuide = bottomGuide;
    }
}
