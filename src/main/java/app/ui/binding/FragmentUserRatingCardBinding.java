/*
 * Declares an abstract data binding base for a layout with four image buttons, one text label and
 * two guidelines, all held as public final fields so that callers can reach the views directly.
 * The constructor passes the binding component, root view and local field count to ViewDataBinding
 * and then stores each view once; nothing reassigns them afterwards. A concrete subclass supplies
 * setViewModel and keeps the model in mViewModel, where its own binding pass reads it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.dashboard.UserRatingDialogViewModel;

/**
 * Base class for the button bar layout binding. It holds the mapped buttons, the label, the
 * guidelines and the current view model.
 */
public abstract class FragmentUserRatingCardBinding extends ViewDataBinding {
   public final ImageButton firstButton;
   public final Guideline endGuideline;
   public final ImageButton leftButton;
   public final ImageButton rightButton;
   public final ImageButton secondButton;
   public final TextView label;
   public final Guideline startGuideline;
   /**
    * Protected and non-final so that the subclass's setViewModel can replace it. It stays null
    * until that method is first called, so a binding pass before then sees no model.
    */
   protected UserRatingDialogViewModel mViewModel;

   /**
    * The constructor arguments follow this parameter order, not the field order. Swapping
    * ImageButton arguments compiles but would bind the wrong buttons.
    */
   protected FragmentUserRatingCardBinding(Object bindingComponent, View root, int localFieldCount, Guideline startGuideline, Guideline endGuideline, ImageButton leftButton, TextView label, ImageButton rightButton, ImageButton firstButton, ImageButton secondButton) {
      super(bindingComponent, root, localFieldCount);
      this.startGuideline = startGuideline;
      this.endGuideline = endGuideline;
      this.leftButton = leftButton;
      this.label = label;
      this.rightButton = rightButton;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
   }

   /**
    * Implementations store the model and request a rebind.
    */
   public abstract void setViewModel(UserRatingDialogViewModel viewModel);
}
