/*
 * Declares the public view fields and presenter variable for a permissions card binding; a
 * subclass maps views from its bindings array into the constructor and implements setViewModel,
 * while this base only keeps the references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.dashboard.MediaInfoPermissionsCardPresenter;

/**
 * Abstract base for a card with title, subtitle, close and action buttons between two guidelines,
 * bound to a MediaInfoPermissionsCardPresenter.
 */
public abstract class FragmentMediaInfoPermissionsCardBinding extends ViewDataBinding {

  // Views
  public final TextView titleText;
  /**
   * Final public fields let callers reach each view directly once the binding is built.
   */
  public final ImageButton closeButton;
  public final Guideline startGuideline;
  public final ConstraintLayout rootLayout;
  public final Guideline endGuideline;
  public final Button actionButton;
  public final TextView subtitleText;

  // Variable
  protected MediaInfoPermissionsCardPresenter mViewModel;

  /**
   * Argument order must match what the generated subclass passes from its bindings array.
   */
  protected FragmentMediaInfoPermissionsCardBinding(Object bindingComponent,
                            View root,
                            int localFieldCount,
                            TextView titleText,
                            ImageButton closeButton,
                            Guideline startGuideline,
                            ConstraintLayout rootLayout,
                            Guideline endGuideline,
                            Button actionButton,
                            TextView subtitleText) {

    // localFieldCount sizes the observer slots the subclass may register; the implementation below
    // passes 7.
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.startGuideline = startGuideline;
    this.rootLayout = rootLayout;
    this.endGuideline = endGuideline;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
  }

  /**
   * Implementations store the presenter and schedule a rebind.
   */
  public abstract void setViewModel(MediaInfoPermissionsCardPresenter viewModel);

}
