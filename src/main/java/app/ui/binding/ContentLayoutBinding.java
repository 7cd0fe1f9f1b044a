/*
 * Abstract data-binding holder for a layout with a header view, footer view, title, subtitle and
 * icon. The constructor only stores the view references it receives. Subclasses bind those views
 * from the bindable viewModel field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.onboarding.IncidentMessagingItemViewModel;

public abstract class ContentLayoutBinding
    extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View footerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Left for subclasses to read during binding. It is null until something assigns it.
   */
  @Bindable
  protected IncidentMessagingItemViewModel viewModel;

  /**
   * _localFieldCount is passed unchanged to the base class, which sizes its observed-field
   * tracking from it. The view arguments are stored in the order given.
   */
  protected ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, TextView titleText, View footerView, TextView subtitleText,
      ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.titleText = titleText;
    this.footerView = footerView;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }
}
