/*
 * Holds the seven views of one list-option row as public final fields, plus a bindable click
 * handler that the layout reads. A subclass finds the views in the inflated row and passes them to
 * the constructor once. After that the view fields never change, and only the handler can be
 * replaced.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listener.ListOptionsDialogItemWrapper;

/**
 * Base for list option rows; the constructor only stores views found by the subclass.
 */
public abstract class DialogServiceListOptionItemBinding
        extends ViewDataBinding {
    @NonNull
    public final View separator;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final TextView subtitleText;
    /**
     * Handler set by the generated subclass, observed by the layout.
     */
    @Bindable
    protected ListOptionsDialogItemWrapper clickHandler;

    /**
     * localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields.
     * Views are stored in argument order, so a caller that swaps two arguments of the same type,
     * such as the two guidelines or the two image views, still compiles but fills the wrong
     * fields.
     */
    protected DialogServiceListOptionItemBinding(Object bindingComponent, View root, int localFieldCount, View separator, Guideline startGuideline, ImageView iconImage, TextView titleText, ImageView closeIcon, Guideline endGuideline, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.separator = separator;
        this.startGuideline = startGuideline;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.endGuideline = endGuideline;
        this.subtitleText = subtitleText;
    }
}
