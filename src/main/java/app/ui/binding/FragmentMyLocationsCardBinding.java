/*
 * Declares the common shape of a card binding: a root constraint layout, one action button and a
 * title text, all passed in by a subclass constructor, plus the presenter that the subclass binds
 * into them. Callers hand over the presenter through setViewModel, and the concrete subclass
 * decides how its values reach the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;

/**
 * Abstract dashboard item binding with one button and title; the subclass decides how viewModel
 * reaches the views.
 */
public abstract class FragmentMyLocationsCardBinding extends ViewDataBinding {
  protected FragmentMyLocationsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Button actionButton, TextView titleText) {
    // The parent constructor runs first, so the three view fields are still unset while it
    // executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  public final ConstraintLayout rootLayout;

  public final Button actionButton;

  public final TextView titleText;

  protected DashboardPresenter viewModel;

  /**
   * Setting the model is left to the generated subclass, which owns the dirty-flag bookkeeping.
   */
  public abstract void setViewModel(DashboardPresenter viewModel);
}
