/*
 * Abstract data binding base for a screen with a title, a RecyclerView list, an action button,
 * background and divider views and two guidelines, holding the AudioOutputViewModel it is bound
 * to. The constructor only stores the views; FragmentAudioOutputBindingImpl reads the model's
 * LiveData and fills them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.AudioOutputViewModel;

/**
 * Base binding for a list screen driven by an AudioOutputViewModel; the generated subclass
 * supplies setViewModel.
 */
public abstract class FragmentAudioOutputBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and read at bind and click time; null until set.
     */
    protected AudioOutputViewModel viewModel;
    public final View backgroundView;
    public final Button actionButton;
    public final ConstraintLayout contentLayout;
    public final Guideline endGuideline;
    public final View dividerView;
    public final RecyclerView recyclerView;
    public final Guideline startGuideline;
    public final TextView titleText;

    /**
     * The parameter order differs from the field declaration order, so subclasses must pass views
     * in this constructor order, not field order.
     */
    protected FragmentAudioOutputBinding(Object bindingComponent, View root, int localFieldCount, View backgroundView, Button actionButton, ConstraintLayout contentLayout, Guideline startGuideline, RecyclerView recyclerView, Guideline endGuideline, TextView titleText, View dividerView) {
        // Each view is assigned exactly once here, so the public view fields never change after
        // construction.
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.startGuideline = startGuideline;
        this.recyclerView = recyclerView;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(AudioOutputViewModel audioOutputViewModel);
}
