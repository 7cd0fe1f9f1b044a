/*
 * Abstract binding for a card laid out in a constraint root, with a close button, title, subtitle,
 * message text, one action button and two guidelines. The constructor just keeps the view
 * references. Subclasses bind them from the bindable viewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.dashboard.SystemAlertPermissionCardViewModel;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MessageDialogBinding
    extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The guidelines are kept as fields like the visible views, so a subclass can move the layout's
   * start and end edges at runtime.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected SystemAlertPermissionCardViewModel viewModel;

  /**
   * A subclass's super call must pass the views in exactly this order. Each must be non-null to
   * honour the NonNull fields.
   */
  protected MessageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextView titleText, TextView subtitleText, Guideline startGuideline,
      Guideline endGuideline, Button actionButton, ConstraintLayout rootLayout,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.messageText = messageText;
  }
}
