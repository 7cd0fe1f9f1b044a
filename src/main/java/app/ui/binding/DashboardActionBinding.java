/*
 * Abstract binding base that exposes a cancel button and a FrameLayout container as public views,
 * and holds the DashboardPresenter that subclasses receive through setDashboard.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;

public abstract class DashboardActionBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final FrameLayout container;
    protected DashboardPresenter dashboard;

    protected DashboardActionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.container = container;
    }

    public abstract void setDashboard(DashboardPresenter dashboard);
}
