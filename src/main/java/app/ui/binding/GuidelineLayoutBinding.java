/*
 * Base holder for a data-bound row layout. It keeps typed, final references to a divider, an icon,
 * a label, the root layout and four guidelines, which a concrete subclass passes in after the
 * views are mapped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.dashboard.ThingsToTryItemBindings;

public abstract class GuidelineLayoutBinding extends ViewDataBinding {
   public final View divider;
   public final ImageView icon;
   public final TextView label;
   public final ConstraintLayout rootLayout;
   public final Guideline bottomGuideline;
   public final Guideline endGuideline;
   public final Guideline middleGuideline;
   public final Guideline topGuideline;
   protected ThingsToTryItemBindings viewModel;

   /**
    * The parameter order differs from the field order, so a subclass must match each view to these
    * parameter names rather than to the field list. Each reference is set only once.
    */
   protected GuidelineLayoutBinding(Object bindingComponent, View root, int localFieldCount, Guideline topGuideline, Guideline middleGuideline, Guideline bottomGuideline, View divider, ImageView icon, TextView label, ConstraintLayout rootLayout, Guideline endGuideline) {
      super(bindingComponent, root, localFieldCount);
      this.topGuideline = topGuideline;
      this.middleGuideline = middleGuideline;
      this.bottomGuideline = bottomGuideline;
      this.divider = divider;
      this.icon = icon;
      this.label = label;
      this.rootLayout = rootLayout;
      this.endGuideline = endGuideline;
   }
}
