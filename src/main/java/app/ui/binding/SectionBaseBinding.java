/*
 * Holds the views of a section layout (a spacer, a barrier, a button, two guidelines, an image and
 * title text) together with a DefaultNavBarBinding, all as final fields set once in the
 * constructor. Subclasses supply the resolved views and implement setSectionModel to attach a
 * WatchPairingViewModel; mViewModel is the protected field they can use for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.onboarding.WatchPairingViewModel;

public abstract class SectionBaseBinding extends ViewDataBinding {

    public final Space spacer;
    public final Barrier barrier;
    public final Button button;
    public final Guideline guideline;
    public final ImageView imageView;
    public final Guideline bottomGuideline;
    public final TextView titleText;
    /**
     * Kept as a binding object rather than a view, so the content's own fields are reached through
     * it.
     */
    public final DefaultNavBarBinding contentBinding;
    // variables
    protected WatchPairingViewModel mViewModel;
    protected SectionBaseBinding(Object bindingComponent, View root, int localFieldCount, Space spacer, Barrier barrier, Button button, Guideline guideline, ImageView imageView, Guideline bottomGuideline, TextView titleText, DefaultNavBarBinding contentBinding) {
        super(bindingComponent, root, localFieldCount);
        this.spacer = spacer;
        this.barrier = barrier;
        this.button = button;
        this.guideline = guideline;
        this.imageView = imageView;
        this.bottomGuideline = bottomGuideline;
        this.titleText = titleText;
        this.contentBinding = contentBinding;
    }

    public abstract void setSectionModel(WatchPairingViewModel SectionModel);
}
