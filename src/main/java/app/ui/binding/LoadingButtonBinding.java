/*
 * Declares the views of a two-button progress screen as final public fields, each assigned once by
 * the constructor from views a subclass has already found. The view model is kept in mViewModel,
 * which a subclass's setViewModel fills.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.livefeed.LiveFeedStatusViewModel;

public abstract class LoadingButtonBinding extends ViewDataBinding {

  // views
  public final Button primaryButton;
  public final ProgressBar progressBar;
  public final TextView titleText;
  public final TextView subtitleText;
  public final Button secondaryButton;
  public final ConstraintLayout rootLayout;

  // variables
  protected LiveFeedStatusViewModel mViewModel;

  /**
   * localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
   * subclass may register.
   */
  protected LoadingButtonBinding(Object bindingComponent, View root, int localFieldCount,
      Button primaryButton, ProgressBar progressBar, TextView titleText, TextView subtitleText,
      Button secondaryButton, ConstraintLayout rootLayout) {

    super(bindingComponent, root, localFieldCount);
    this.primaryButton = primaryButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.secondaryButton = secondaryButton;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(LiveFeedStatusViewModel viewModel);

}
