/*
 * Declares the abstract binding for a layout with a title label, a RecyclerView device list and a
 * Toolbar, with a troubleshooter connection launch view model set through the abstract setter.
 * Inflation goes through ViewDataBinding.inflateInternal with a fixed layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.trouble.TroubleshooterConnectionLaunchViewModel;

public abstract class ListToolbarBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final RecyclerView deviceList;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Null until the subclass assigns it, normally in its setViewModel.
     */
    protected TroubleshooterConnectionLaunchViewModel viewModel;
    protected ListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleLabel
        , RecyclerView deviceList
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.deviceList = deviceList;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable TroubleshooterConnectionLaunchViewModel ViewModel);
    @NonNull
    public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        // Passes no binding component to the overload below.
        return inflate(inflater, null);
    }
    @NonNull
    public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a view hierarchy.
        return (ListToolbarBinding) ViewDataBinding.inflateInternal(inflater, 2131492893, null, false, bindingComponent);
    }
}
