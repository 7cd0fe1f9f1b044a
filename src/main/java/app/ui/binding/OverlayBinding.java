/*
 * Abstract base for a layout binding that exposes one TextView and two Guideline views and stores
 * a DisclaimerViewModel. A concrete subclass resolves the views and implements setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.aldatro.DisclaimerViewModel;

public abstract class OverlayBinding extends ViewDataBinding {
    protected DisclaimerViewModel viewModel;

    public final Guideline bottomGuideline;
    public final TextView statusText;
    public final Guideline topGuideline;

    /**
     * The views arrive already resolved from the subclass. localFieldCount is forwarded so the
     * base class can size its observable slots.
     */
    protected OverlayBinding(Object bindingComponent, View root, int localFieldCount,
                             TextView statusText, Guideline topGuideline, Guideline bottomGuideline) {
        super(bindingComponent, root, localFieldCount);
        this.statusText = statusText;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
    }

    public abstract void setViewModel(DisclaimerViewModel viewModel);
}
