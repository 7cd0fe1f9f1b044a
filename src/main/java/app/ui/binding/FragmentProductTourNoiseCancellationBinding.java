/*
 * Stores the views of a header panel layout and a HeaderViewModel slot for a data binding
 * subclass. No setViewModel or getter is declared, so setting and reading the model is entirely up
 * to the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.normetro.HeaderViewModel;

/**
 * Binding base for a header panel with an included nav bar; the view fields are final and are set
 * only in the constructor.
 */
public abstract class FragmentProductTourNoiseCancellationBinding extends ViewDataBinding {
    public final ImageView icon;
    public final ConstraintLayout root;
    public final TextView subtitle;
    public final Guideline topGuideline;
    /**
     * Binding of an included nav bar layout rather than a View.
     */
    public final DefaultNavBarBinding navBar;
    public final Guideline bottomGuideline;
    protected HeaderViewModel model;

    protected FragmentProductTourNoiseCancellationBinding(Object bindingComponent, View view, int localFieldCount, ImageView icon, ConstraintLayout root, TextView subtitle, Guideline topGuideline, DefaultNavBarBinding navBar, Guideline bottomGuideline) {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.root = root;
        this.subtitle = subtitle;
        // topGuideline and bottomGuideline are both Guideline, so passing them swapped would
        // compile yet give each field the other's view.
        this.topGuideline = topGuideline;
        this.navBar = navBar;
        this.bottomGuideline = bottomGuideline;
    }
}
