/*
 * Holds typed references to the views of a layout built around a constraint container with two
 * guidelines, together with the CallingSetupCardModel those views display. The view fields are
 * final and set once by the constructor. The model lives in a protected field, which concrete
 * subclasses fill through setViewModel and read when they bind values to the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.dashboard.CallingSetupCardModel;

public abstract class ActionBarBinding extends ViewDataBinding {

    /**
     * Left null until a subclass implementation of setViewModel stores a model, so subclass
     * binding code has to cope with a missing model.
     */
    protected CallingSetupCardModel viewModel;
    public final ConstraintLayout container;
    public final ImageButton actionButton;
    public final TextView titleView;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final Button primaryButton;
    public final TextView subtitleView;

    /**
     * localFieldCount is passed to ViewDataBinding as the number of observable slots this binding uses.
     */
    protected ActionBarBinding(final Object binderComponent, final View root, final int localFieldCount, final ConstraintLayout container, final ImageButton actionButton, final TextView titleView, final Guideline startGuideline, final Guideline endGuideline, final Button primaryButton, final TextView subtitleView) {
        // The binder component, root and slot count must reach ViewDataBinding first, because Java
        // runs the superclass constructor before any final field here can be assigned.
        super(binderComponent, root, localFieldCount);
        this.container = container;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.primaryButton = primaryButton;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(CallingSetupCardModel viewModel);
}
