package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.SmartNotificationsViewModel;

/**
 * Base binding for the smart notifications list screen. Subclasses implement setViewModel and the
 * rebinding.
 */
public abstract class ListScreenBinding5 extends ViewDataBinding {
    public final NavBarBinding2 navBar;
    public final RecyclerView listView;
    protected SmartNotificationsViewModel viewModel;
    public final TextView titleView;

    public SmartNotificationsViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(SmartNotificationsViewModel smartNotificationsViewModel);

    protected ListScreenBinding5(Object bindingComponent, View root, int localFieldCount, TextView titleView2, RecyclerView listView2, NavBarBinding2 navBar2) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView2;
        this.listView = listView2;
        this.navBar = navBar2;
    }

    public static ListScreenBinding5 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The return value is not used; a null component is passed on explicitly.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ListScreenBinding5 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The numeric id is the layout resource for this binding; it must match the layout the
        // subclass was generated for or the cast fails.
        return (ListScreenBinding5) ViewDataBinding.inflateInternal(inflater, 2131493061, root, attachToRoot, component);
    }
}
