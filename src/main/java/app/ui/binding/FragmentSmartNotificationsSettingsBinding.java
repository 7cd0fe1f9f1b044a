/*
 * Holds a title, a list and an included nav bar for a smart notifications settings layout, plus a
 * SmartNotificationsViewModel slot. The static inflate methods build the concrete binding from the
 * layout resource through ViewDataBinding.inflateInternal. The subclass implements setViewModel,
 * and getViewModel returns the stored model.
 */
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
public abstract class FragmentSmartNotificationsSettingsBinding extends ViewDataBinding {
    /**
     * Binding of an included layout; its views are reached through it.
     */
    public final DefaultNavBarBinding navBar;
    public final RecyclerView listView;
    protected SmartNotificationsViewModel viewModel;
    public final TextView titleView;

    /**
     * Returns null until a model has been stored.
     */
    public SmartNotificationsViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(SmartNotificationsViewModel smartNotificationsViewModel);

    /**
     * The parameters titleView2, listView2 and navBar2 fill the fields without the suffix; the
     * order passed is title, list, nav bar.
     */
    protected FragmentSmartNotificationsSettingsBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView2, RecyclerView listView2, DefaultNavBarBinding navBar2) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView2;
        this.listView = listView2;
        this.navBar = navBar2;
    }

    public static FragmentSmartNotificationsSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The return value is not used; a null component is passed on explicitly.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * When attachToRoot is true the inflated layout is added to root, following LayoutInflater
     * rules.
     */
    public static FragmentSmartNotificationsSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The numeric id is the layout resource for this binding; it must match the layout the
        // subclass was generated for or the cast fails.
        return (FragmentSmartNotificationsSettingsBinding) ViewDataBinding.inflateInternal(inflater, 2131493061, root, attachToRoot, component);
    }
}
