/*
 * Base binding for a settings row layout. It holds final references to the row's title, subtitle,
 * summary, check box, action button, frames, native view and layout helpers, plus a view model
 * slot. The static inflate methods create the row from its layout resource and return it typed as
 * this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.aldatro.VideoEditTrimViewModel;

import com.garmin.android.lib.graphics.NativeView;

public abstract class SettingsRowBinding extends ViewDataBinding {
   public final Barrier barrier;
   public final FrameLayout container;
   public final Button actionButton;
   public final FrameLayout frame;
   public final AppCompatCheckBox checkBox;
   public final Guideline guideline;
   public final Guideline guidelineEnd;
   public final NativeView nativeView;
   public final TextView subtitle;
   public final TextView summary;
   public final ConstraintLayout rootLayout;
   protected VideoEditTrimViewModel viewModel;
   public final TextView title;

   /**
    * The parameter order differs from the field order. A subclass must pass each view in the
    * position named here, and every reference is set only once.
    */
   protected SettingsRowBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, TextView title, TextView subtitle, Barrier barrier, Guideline guideline, AppCompatCheckBox checkBox, Button actionButton, FrameLayout frame, Guideline guidelineEnd, TextView summary, NativeView nativeView, ConstraintLayout rootLayout) {
      super(bindingComponent, root, localFieldCount);
      this.container = container;
      this.title = title;
      this.subtitle = subtitle;
      this.barrier = barrier;
      this.guideline = guideline;
      this.checkBox = checkBox;
      this.actionButton = actionButton;
      this.frame = frame;
      this.guidelineEnd = guidelineEnd;
      this.summary = summary;
      this.nativeView = nativeView;
      this.rootLayout = rootLayout;
   }

   /**
    * Inflates with a null binding component. attachToParent decides whether the row is added to
    * parent.
    */
   public static SettingsRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      DataBindingUtil.getDefaultComponent();
      return inflateInternal(inflater, parent, attachToParent, (Object)null);
   }

   /**
    * The library picks the binding class from the layout resource. The cast assumes that class is
    * a subclass of this type and fails with a ClassCastException otherwise.
    */
   public static SettingsRowBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      return (SettingsRowBinding)ViewDataBinding.inflateInternal(inflater, 2131493098, parent, attachToParent, bindingComponent);
   }

   /**
    * Abstract here; the concrete binding decides how the model is stored and bound.
    */
   public abstract void setViewModel(VideoEditTrimViewModel viewModel);
}
