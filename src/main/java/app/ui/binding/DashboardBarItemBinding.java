/*
 * Abstract binding base that exposes two image buttons and a title text, plus a
 * DestinationCardViewModel variable for subclasses to bind. Its static inflate helpers build the
 * binding from one fixed layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard.DestinationCardViewModel;

public abstract class DashboardBarItemBinding extends ViewDataBinding {
    public final ImageButton firstButton;
    public final TextView titleText;
    public final ImageButton secondButton;
    protected DestinationCardViewModel dashboardViewModel;

    protected DashboardBarItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton firstButton, TextView titleText, ImageButton secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.titleText = titleText;
        this.secondButton = secondButton;
    }

    public static DashboardBarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static DashboardBarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns its binding, which is cast here to this
        // type. The cast fails if that layout's binding is of another class.
        return (DashboardBarItemBinding) ViewDataBinding.inflateInternal(inflater, 2131493003, root, attachToRoot, component);
    }

    public abstract void setDashboardViewModel(DestinationCardViewModel dashboardViewModel);
}
