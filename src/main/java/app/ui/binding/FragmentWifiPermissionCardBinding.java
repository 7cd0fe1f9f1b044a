/*
 * Declares the data-binding base type for the permission card layout, holding a DashboardPresenter
 * variable and no view fields. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_wifi_permission_card. The result is cast to this type, so that layout's
 * generated binding must extend it. Storing the presenter is left to the subclass's setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;

/**
 * Base binding for the dashboard_fragment layout. The concrete subclass keeps viewModel and
 * implements setViewModel.
 */
public abstract class FragmentWifiPermissionCardBinding extends ViewDataBinding {

    /**
     * Not assigned in this class, so it stays null until a subclass writes it, and nothing here
     * reads it.
     */
    protected DashboardPresenter viewModel;

    protected FragmentWifiPermissionCardBinding(Object _bindingComponent, View _root,
          int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentWifiPermissionCardBinding inflate(LayoutInflater inflater,
          ViewGroup root, boolean attachToRoot) {
            // The return value is unused. The call goes through the default component before it
            // delegates with a null component.
            DataBindingUtil.getDefaultComponent();
            return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentWifiPermissionCardBinding inflate(LayoutInflater inflater,
          ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes dashboard_fragment is a data-binding layout whose generated class
        // extends this type.
        return (FragmentWifiPermissionCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wifi_permission_card, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(DashboardPresenter viewModel);
}
