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

/**
 * Abstract base holding the views of the side-bar layout. A concrete subclass does the binding and
 * keeps viewModel up to date.
 */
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
    /**
     * Included layout binding, held like the plain view fields.
     */
    @NonNull
    public final NavBarBinding2 contentPanel;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Guideline bottomGuide;
    @NonNull
    public final Button tertiaryButton;

    /**
     * Arguments come in the layout's binding order; swapping two views of the same type would
     * still compile but would wire the wrong view.
     */
    protected SideBarBinding(Object obj, View view, int i, Button button, ImageView imageView, ConstraintLayout constraintLayout, TextView textView, Guideline guideline, NavBarBinding2 navBarBinding2, Button button2, Guideline guideline2, Button button3) {
        super(obj, view, i);
        this.actionButton = button;
        this.closeButton = imageView;
        this.container = constraintLayout;
        this.titleText = textView;
        this.topGuide = guideline;
        this.contentPanel = navBarBinding2;
        this.secondaryButton = button2;
        this.bottomGuide = guideline2;
        this.tertiaryButton = button3;
    }


    /**
     * Implementations store the model in viewModel and schedule a rebind; null is allowed.
     */
    abstract public void setCommand(@Nullable NavBarViewModel navBarViewModel);
}
