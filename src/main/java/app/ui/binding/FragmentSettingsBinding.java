/*
 * Holds three views of a settings list layout and a SettingsViewModel, and creates the binding
 * from a layout resource. The inflate overloads call ViewDataBinding.inflateInternal, which
 * inflates the layout and returns the concrete binding. The subclass implements setViewModel, and
 * getViewModel returns whatever sits in viewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.SettingsViewModel;

/**
 * Abstract binding for a list screen with header and icon; the subclass implements setViewModel.
 */
public abstract class FragmentSettingsBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconImage;

    protected SettingsViewModel viewModel;

    /**
     * Binding of an included nav bar layout rather than a View.
     */
    public final DefaultNavBarBinding includedHeader;

    public final RecyclerView itemList;


    protected FragmentSettingsBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView iconImage,
            DefaultNavBarBinding includedHeader,
            RecyclerView itemList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.includedHeader = includedHeader;
        this.itemList = itemList;
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is discarded and null is passed on, so inflateInternal never receives the
        // default component from this overload.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Resource id selects the layout; the result is cast to this binding type.
        return (FragmentSettingsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493060, root, attachToRoot, component);
    }

    /**
     * Null before any model has been stored.
     */
    public SettingsViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(SettingsViewModel viewModel);

}
