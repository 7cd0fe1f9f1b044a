/*
 * Holds the views of the no-LTE-subscription card: three text lines, a value text, a close button,
 * an action button and two guidelines, all final and fixed at construction. A subclass receives
 * the presenter through setViewModel and keeps it in mViewModel for its binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;

/**
 * Holds the overlay views and lets subclasses bind them to a DashboardPresenter.
 */
public abstract class FragmentNoLteSubscriptionCardBinding extends ViewDataBinding {
   public final Button actionButton;
   public final ImageButton closeButton;
   public final Guideline endGuide;
   protected DashboardPresenter mViewModel;
   public final TextView primaryText;
   public final TextView secondaryText;
   public final Guideline startGuide;
   public final TextView tertiaryText;
   public final TextView valueText;

   /**
    * The views arrive in a different order from the field declarations, so a subclass must pass
    * them by this parameter list and not by field order; nothing in this class binds the two
    * guidelines.
    */
   protected FragmentNoLteSubscriptionCardBinding(Object bindingComponent, View root, int localFieldCount, TextView primaryText, TextView secondaryText, TextView tertiaryText, Guideline startGuide, ImageButton closeButton, Guideline endGuide, TextView valueText, Button actionButton) {
      super(bindingComponent, root, localFieldCount);
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.tertiaryText = tertiaryText;
      this.startGuide = startGuide;
      this.closeButton = closeButton;
      this.endGuide = endGuide;
      this.valueText = valueText;
      this.actionButton = actionButton;
   }

   /**
    * Implementations store the presenter in mViewModel and schedule a rebind.
    */
   public abstract void setViewModel(DashboardPresenter viewModel);
}
