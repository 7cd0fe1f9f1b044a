/*
 * Abstract data-binding base for a dashboard layout: it keeps the two text views passed at
 * construction and the presenter field that a subclass fills through setDashboardState.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;

public abstract class DashboardBaseBinding extends ViewDataBinding {
  protected DashboardPresenter viewModel;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  protected DashboardBaseBinding(Object bindingComponent, View root, int localFieldCount,
      TextView titleView, TextView subtitleView) {
    // localFieldCount is handed unchanged to ViewDataBinding.
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setDashboardState(@Nullable DashboardPresenter viewModel);
}
