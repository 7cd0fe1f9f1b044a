/*
 * Declares the views of a card layout: the root, an image button, title, subtitle, two guidelines,
 * a primary button and footer text. A subclass constructor hands them in by position. The class
 * also holds a protected CallerIdPermissionCardModel that the subclass's setViewModel stores for
 * its bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.dashboard.CallerIdPermissionCardModel;

/**
 * Abstract base for a card with a close icon, title, subtitle, footer text and one primary button
 * between two guidelines. A subclass supplies setViewModel and the binding logic; this class only
 * holds the view references handed over by the constructor.
 */
abstract public class ButtonRowBindingBase extends ViewDataBinding  {
    public final ConstraintLayout rootLayout;
    public final ImageButton actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final Button primaryButton;
    public final TextView footerText;
    /**
     * Starts null, and this class never reads it.
     */
    protected CallerIdPermissionCardModel mViewModel;
    /**
     * Arguments bind by position. titleText, subtitleText and footerText are all TextViews, and
     * the two guidelines share a type, so swapping any of them still compiles but wires the wrong
     * view.
     */
    protected ButtonRowBindingBase( Object _bindingComponent ,View root_ ,int localFieldCount ,ConstraintLayout rootLayout ,ImageButton actionButton ,TextView titleText ,TextView subtitleText ,Guideline startGuideline ,Guideline endGuideline ,Button primaryButton ,TextView footerText ){
    super (_bindingComponent ,root_ ,localFieldCount );this.rootLayout = rootLayout;
this.actionButton = actionButton;
this.titleText = titleText;
this.subtitleText = subtitleText;
this.startGuideline = startGuideline;
this.endGuideline = endGuideline;
this.primaryButton = primaryButton;
this.footerText = footerText;
}
    public abstract void setViewModel (CallerIdPermissionCardModel viewModel );
}
