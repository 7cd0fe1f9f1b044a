package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.VaultSettingsViewModel;

import com.garmin.android.lib.userinterface.widget.ColoredScrollbarNestedScrollView;

/**
 * Abstract base for a scrolling settings page with a title, a linked subtitle, one action button
 * and a status list. A subclass supplies setViewModel and the binding logic; this class only holds
 * the view references handed over by the constructor.
 */
abstract public class DashboardBindingBase extends ViewDataBinding  {
    public final LinearLayout backgroundLayout;
    public final TextView titleView;
    public final ColoredScrollbarNestedScrollView progressTitle;
    public final Button actionButton;
    public final TextView subtitleView;
    public final RecyclerView statusRecyclerView;
    public final ConstraintLayout rootLayout;
    protected VaultSettingsViewModel viewModel;
    protected DashboardBindingBase( Object _bindingComponent ,View root_ ,int localFieldCount ,LinearLayout backgroundLayout ,TextView titleView ,ColoredScrollbarNestedScrollView progressTitle ,Button actionButton ,TextView subtitleView ,RecyclerView statusRecyclerView ,ConstraintLayout rootLayout ){
    super (_bindingComponent ,root_ ,localFieldCount );this.backgroundLayout = backgroundLayout;
this.titleView = titleView;
this.progressTitle = progressTitle;
this.actionButton = actionButton;
this.subtitleView = subtitleView;
this.statusRecyclerView = statusRecyclerView;
this.rootLayout = rootLayout;
}
    public abstract void setViewModel (VaultSettingsViewModel viewModel );
}
