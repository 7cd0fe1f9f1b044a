/*
 * Declares the view references and the protected model field that a concrete subclass fills and
 * binds. The constructor only stores the views handed to it once the base binding is set up; the
 * subclass decides which slot of its mapped array goes to each parameter. setViewModel is abstract
 * so that the subclass can set its own dirty bits and schedule a rebind, while the shared
 * viewModel field is read back during binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.onboarding.AppRedirectionViewModel;

/**
 * Abstract binding for a toolbar layout. Subclasses generated for a layout variant supply
 * setViewModel and the binding logic.
 */
public abstract class FragmentAppRedirectionBinding extends ViewDataBinding {

    public final Button actionButton;
    public final ImageButton closeButton;
    public final ConstraintLayout container;
    public final Guideline endGuideline;
    public final ImageView icon;
    public final Guideline startGuideline;
    public final TextView subtitle;
    public final TextView title;
    /**
     * Written by setViewModel and read by the subclass when it binds; it may be null, and then
     * every bound view receives null.
     */
    protected AppRedirectionViewModel viewModel;

    /**
     * The views are bound by position. Argument order must match what a subclass pulls from the
     * mapBindings array.
     */
    protected FragmentAppRedirectionBinding(final Object bindingComponent, final View root, final int localFieldCount, final ConstraintLayout container, final ImageView icon, final ImageButton closeButton, final TextView title, final Guideline startGuideline, final Guideline endGuideline, final Button actionButton, final TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.closeButton = closeButton;
        this.title = title;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.actionButton = actionButton;
        this.subtitle = subtitle;
    }

    /**
     * Subclasses store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(final AppRedirectionViewModel viewModel);
}
