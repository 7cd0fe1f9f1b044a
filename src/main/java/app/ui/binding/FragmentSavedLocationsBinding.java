/*
 * Holds seven views of a list screen for a data binding subclass. It declares no view model
 * variable and no setViewModel, so nothing at this level binds data. Whatever the views show must
 * come from the subclass or from code holding the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class holding the views of the list screen layout. The fields are final and are set only
 * once, by the constructor.
 */
public abstract class FragmentSavedLocationsBinding extends ViewDataBinding {

    /**
     * No click listener is attached in this class.
     */
    public final ImageButton backButton;
    public final RelativeLayout container;
    public final Guideline topGuideline;
    /**
     * No adapter or layout manager is set here, so the list shows nothing until one is attached
     * elsewhere.
     */
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;

    protected FragmentSavedLocationsBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, RelativeLayout container, Guideline topGuideline, RecyclerView recyclerView, TextView titleText, ConstraintLayout rootLayout, TextView subtitleText) {
        // localFieldCount sizes the observed-field slots in the base binding, and each subclass
        // passes its own count.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.topGuideline = topGuideline;
        this.recyclerView = recyclerView;
        // titleText and subtitleText are both TextView, so a swapped call would compile and assign
        // the wrong view.
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
    }
}
