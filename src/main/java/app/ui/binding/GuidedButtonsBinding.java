/*
 * Declares the abstract data-binding base for a card layout with a ConstraintLayout container,
 * title and subtitle texts, two buttons and two guidelines, plus an AppMigrationCardViewModel
 * variable. A subclass passes the views to the constructor and implements setViewModel to bind the
 * model onto them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.dashboard.AppMigrationCardViewModel;

abstract public class GuidedButtonsBinding extends ViewDataBinding  {
    public final ConstraintLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Button firstButton;
    public final Button secondButton;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    protected AppMigrationCardViewModel viewModel;
    /**
     * Views are stored exactly in parameter order; localFieldCount goes to ViewDataBinding to size
     * its observed-field table.
     */
    protected GuidedButtonsBinding( Object _bindingComponent ,View root_ ,int localFieldCount ,ConstraintLayout container ,TextView titleText ,TextView subtitleText ,Button firstButton ,Button secondButton ,Guideline startGuideline ,Guideline endGuideline ){
    super (_bindingComponent ,root_ ,localFieldCount );this.container = container;
this.titleText = titleText;
this.subtitleText = subtitleText;
this.firstButton = firstButton;
this.secondButton = secondButton;
this.startGuideline = startGuideline;
this.endGuideline = endGuideline;
}
    public abstract void setViewModel (AppMigrationCardViewModel viewModel );
}
