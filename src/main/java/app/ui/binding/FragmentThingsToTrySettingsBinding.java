/*
 * Declares the shared shape of a generated binding for a settings panel. A concrete subclass maps
 * the inflated views and passes them to the constructor, which fixes them in public final fields
 * that callers reach directly. The model reference sits in a protected field that only the
 * subclass's setViewModel writes and getViewModel reads back. Callers therefore set the model
 * through setViewModel, and the subclass decides what to rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.settings.AmazonLoginViewModel;

/**
 * Abstract binding for a detail panel: six guidelines position the layout and have no data, while
 * buttons, labels and the icon take their data from viewModel.
 */
public abstract class FragmentThingsToTrySettingsBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes to ViewDataBinding unchanged and fixes how many observed slots a
   * subclass may register. Views are assigned by position, so a subclass passing same-typed views
   * out of order, such as the four value labels or the two buttons, would swap them without a
   * compile error.
   */
  protected FragmentThingsToTrySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline leftGuideline, Guideline topGuideline, Guideline rightGuideline,
      Guideline bottomGuideline, Guideline centerGuideline, Guideline innerGuideline,
      Button primaryButton, TextView valueLabel1, TextView valueLabel2, TextView valueLabel3,
      TextView valueLabel4, ImageView iconImage, TextView captionLabel, TextView detailLabel,
      Button secondaryButton, View dividerView) {
    // Every field is final and assigned exactly once here, so view references never change after
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftGuideline = leftGuideline;
    this.topGuideline = topGuideline;
    this.rightGuideline = rightGuideline;
    this.bottomGuideline = bottomGuideline;
    this.centerGuideline = centerGuideline;
    this.innerGuideline = innerGuideline;
    this.primaryButton = primaryButton;
    this.valueLabel1 = valueLabel1;
    this.valueLabel2 = valueLabel2;
    this.valueLabel3 = valueLabel3;
    this.valueLabel4 = valueLabel4;
    this.iconImage = iconImage;
    this.captionLabel = captionLabel;
    this.detailLabel = detailLabel;
    this.secondaryButton = secondaryButton;
    this.dividerView = dividerView;
  }

  public final Guideline leftGuideline;

  public final Guideline topGuideline;

  public final Guideline rightGuideline;

  public final Guideline bottomGuideline;

  public final Guideline centerGuideline;

  public final Guideline innerGuideline;

  public final Button primaryButton;

  public final TextView valueLabel1;

  public final TextView valueLabel2;

  public final TextView valueLabel3;

  public final TextView valueLabel4;

  public final ImageView iconImage;

  public final TextView captionLabel;

  public final TextView detailLabel;

  public final Button secondaryButton;

  public final View dividerView;

  /**
   * Protected and not final, so the subclass's setViewModel can store the model here; getViewModel
   * returns whatever was last stored, and null until a subclass stores one.
   */
  protected AmazonLoginViewModel viewModel;
  public AmazonLoginViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Only the subclass knows which views depend on the model and which dirty bits to set.
   */
  public abstract void setViewModel(AmazonLoginViewModel viewModel);
}
