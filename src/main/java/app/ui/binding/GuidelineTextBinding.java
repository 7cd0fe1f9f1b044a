/*
 * Abstract holder for a layout with one guideline and title and subtitle text views. Subclasses
 * fill the final view fields through the protected constructor, and mViewModel holds the bound
 * OptionsPanelItemBinding for them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.listener.OptionsPanelItemBinding;

public abstract class GuidelineTextBinding extends ViewDataBinding {
    // variables
    protected OptionsPanelItemBinding mViewModel;
    // views
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    protected GuidelineTextBinding(Object bindingComponent, View root, int localFieldCount
        , Guideline guideline
        , TextView titleView
        , TextView subtitleView
        ) {
        // localFieldCount goes straight to ViewDataBinding as the number of observable fields the
        // subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
