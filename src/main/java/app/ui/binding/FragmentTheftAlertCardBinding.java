/*
 * Declares the abstract binding that holds a root ConstraintLayout and a nested
 * NotificationCardBinding3 as final view fields, plus a protected DashboardPresenter variable. A
 * subclass passes these views in through the constructor and implements setViewModel to fill
 * mDashboardViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;

/**
 * Abstract base for the dashboard screen; the content is a nested NotificationCardBinding3 inside
 * the root layout.
 */
public abstract class FragmentTheftAlertCardBinding extends ViewDataBinding {

  // views
  public final ConstraintLayout rootLayout;
  public final NotificationCardBinding3 dashboardView;

  // variables
  protected DashboardPresenter mDashboardViewModel;

  /**
   * localFieldCount goes unchanged to ViewDataBinding as the number of observed fields the
   * subclass registers.
   */
  protected FragmentTheftAlertCardBinding(Object bindingComponent,
                                           View root,
                                           int localFieldCount,
                                           ConstraintLayout rootLayout,
                                           NotificationCardBinding3 dashboardView) {

    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.dashboardView = dashboardView;
  }

  /**
   * Implementations store the presenter and schedule a rebind.
   */
  public abstract void setViewModel(DashboardPresenter viewModel);

}
