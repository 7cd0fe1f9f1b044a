/*
 * Abstract base for a row binding that holds a button, an icon button and two text views as public
 * final fields. It also holds a protected presenter, which a subclass stores and binds through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;

public abstract class ActionRowBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ImageButton iconButton;
    public final TextView titleText;
    public final TextView subtitleText;
    protected DashboardPresenter viewModel;

    public abstract void setViewModel(DashboardPresenter viewModel);

    /**
     * The view arguments arrive already resolved from the inflated layout. _localFieldCount sizes
     * the observer slots kept by ViewDataBinding.
     */
    protected ActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, ImageButton iconButton, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconButton = iconButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
