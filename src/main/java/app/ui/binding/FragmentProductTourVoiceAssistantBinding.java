/*
 * Holds the views of a panel layout and a VoiceAssistantTourViewModel for a data binding subclass.
 * The subclass passes the mapped views to the constructor once and receives the model through
 * setViewModel. mViewModel is protected so that the subclass's binding code can read it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.normetro.VoiceAssistantTourViewModel;

/**
 * Base class for the panel layout binding. Subclasses supply the expressions, and this class only
 * holds the mapped views and the view model field.
 */
public abstract class FragmentProductTourVoiceAssistantBinding extends ViewDataBinding {
   public final ImageView imageView;
   public final ConstraintLayout rootLayout;
   public final TextView subtitleLabel;
   public final TextView titleLabel;
   /**
    * Binding of an included nav bar layout, not a View itself.
    */
   public final DefaultNavBarBinding navBar;
   /**
    * Null until the subclass stores a model, since nothing in this class assigns it.
    */
   protected VoiceAssistantTourViewModel mViewModel;
   public final Guideline topGuideline;
   public final Guideline bottomGuideline;

   /**
    * The parameter order differs from the field order. Generated subclasses must pass views in
    * this exact constructor order.
    */
   protected FragmentProductTourVoiceAssistantBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView titleLabel, ConstraintLayout rootLayout, Guideline topGuideline, TextView subtitleLabel, DefaultNavBarBinding navBar, Guideline bottomGuideline) {
      super(bindingComponent, root, localFieldCount);
      this.imageView = imageView;
      // titleLabel and subtitleLabel share a type, as do the two guidelines, so the compiler
      // cannot catch either pair passed in swapped order.
      this.titleLabel = titleLabel;
      this.rootLayout = rootLayout;
      this.topGuideline = topGuideline;
      this.subtitleLabel = subtitleLabel;
      this.navBar = navBar;
      this.bottomGuideline = bottomGuideline;
   }

   /**
    * Implementations store the model and request a rebind.
    */
   public abstract void setViewModel(VoiceAssistantTourViewModel viewModel);
}
