/*
 * Abstract data-binding base for a side-bar layout. It keeps final references to the layout's
 * buttons, title, guidelines and container, plus contentPanel, the binding of an included nav-bar
 * layout. A subclass implements setCommand to receive the NavBarViewModel and drive the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.normetro.NavBarViewModel;

public abstract class SideBarBinding extends androidx.databinding.ViewDataBinding {
    protected NavBarViewModel viewModel;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Guideline topGuide;
    @NonNull
    public final DefaultNavBarBinding contentPanel;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Guideline bottomGuide;
    @NonNull
    public final Button tertiaryButton;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observer slots. contentPanel
     * arrives as a ready child binding and is stored like the views.
     */
    protected SideBarBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, ImageView closeButton, ConstraintLayout container, TextView titleText, Guideline topGuide, DefaultNavBarBinding contentPanel, Button secondaryButton, Guideline bottomGuide, Button tertiaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.container = container;
        this.titleText = titleText;
        this.topGuide = topGuide;
        this.contentPanel = contentPanel;
        this.secondaryButton = secondaryButton;
        this.bottomGuide = bottomGuide;
        this.tertiaryButton = tertiaryButton;
    }


    /**
     * Takes the NavBarViewModel for this layout and accepts null; storing it in viewModel and
     * scheduling a rebind are left to the subclass.
     */
    abstract public void setCommand(@Nullable NavBarViewModel navBarViewModel);
}
