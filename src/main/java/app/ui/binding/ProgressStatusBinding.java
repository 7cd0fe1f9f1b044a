/*
 * Declares the abstract binding for a progress status layout, plus static factories that inflate
 * that layout. Its fields hold the resolved views and a VideoEditExportViewModel slot.
 * ProgressSummaryBinding extends it and binds the model's LiveData values onto these views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.aldatro.VideoEditExportViewModel;

public abstract class ProgressStatusBinding extends ViewDataBinding {
  /**
   * Each view parameter is stored in the final field of the same role; _localFieldCount is passed
   * to the base for observable slots.
   */
  protected ProgressStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, Guideline startGuideline, ProgressBar primaryProgress,
      ProgressBar secondaryProgress, TextView primaryLabel, Guideline endGuideline, View accentView,
      TextView titleLabel, TextView subtitleLabel, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.startGuideline = startGuideline;
    this.primaryProgress = primaryProgress;
    this.secondaryProgress = secondaryProgress;
    this.primaryLabel = primaryLabel;
    this.endGuideline = endGuideline;
    this.accentView = accentView;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.rootLayout = rootLayout;
  }

  public final View overlay;

  public final Guideline startGuideline;

  public final ProgressBar primaryProgress;

  public final ProgressBar secondaryProgress;

  public final TextView primaryLabel;

  public final Guideline endGuideline;

  public final View accentView;

  public final TextView titleLabel;

  public final TextView subtitleLabel;

  public final ConstraintLayout rootLayout;

  /**
   * Starts null and changes only through setViewModel.
   */
  protected VideoEditExportViewModel viewModel;

  public abstract void setViewModel(VideoEditExportViewModel viewModel);

  /**
   * The one-argument-shorter overload delegates with a null component.
   */
  public static ProgressStatusBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // the binding is inflated without a binding component
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * inflateInternal inflates the fixed layout under root, attaching it only when attachToRoot is
   * true. The cast requires that layout's binding to be a ProgressStatusBinding.
   */
  public static ProgressStatusBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ProgressStatusBinding)inflateInternal(inflater, 2131493094, root, attachToRoot, bindingComponent);
  }
}
