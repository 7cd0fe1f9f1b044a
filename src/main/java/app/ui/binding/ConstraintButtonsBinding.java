/*
 * Declares the views of a permission card: a container, a close image button, title, subtitle, two
 * guidelines, an action button and status text. A subclass constructor hands them in by position.
 * The class also holds a protected CallingPermissionsCardModel that the subclass's
 * setPanelViewModel stores for its bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.dashboard.CallingPermissionsCardModel;

/**
 * Abstract base for a card with a close button, status, title, subtitle and one action button
 * between two guidelines. A subclass supplies setPanelViewModel and the binding logic; this class
 * only holds the view references handed over by the constructor.
 */
abstract public class ConstraintButtonsBinding extends ViewDataBinding  {
    public final ConstraintLayout container;
    public final ImageButton closeButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final Button actionButton;
    public final TextView statusText;
    /**
     * Starts null, and this class never reads it.
     */
    protected CallingPermissionsCardModel model;
    /**
     * Order matters: titleText, subtitleText and statusText are all TextViews and the guidelines
     * share a type, so a swapped argument still compiles but binds the wrong view.
     */
    protected ConstraintButtonsBinding( Object _bindingComponent ,View root_ ,int localFieldCount ,ConstraintLayout container ,ImageButton closeButton ,TextView titleText ,TextView subtitleText ,Guideline startGuideline ,Guideline endGuideline ,Button actionButton ,TextView statusText ){
    super (_bindingComponent ,root_ ,localFieldCount );this.container = container;
this.closeButton = closeButton;
this.titleText = titleText;
this.subtitleText = subtitleText;
this.startGuideline = startGuideline;
this.endGuideline = endGuideline;
this.actionButton = actionButton;
this.statusText = statusText;
}
    /**
     * Unlike the setViewModel of the other card bases, the model setter here is named
     * setPanelViewModel.
     */
    public abstract void setPanelViewModel (CallingPermissionsCardModel model );
}
