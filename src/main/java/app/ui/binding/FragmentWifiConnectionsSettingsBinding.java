/*
 * Declares the data-binding base type for a screen made of an action button, a frame container, an
 * included nav bar binding, a scroll view, a recycler view and a constraint root. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with a fixed layout id, and the result is cast
 * to this type. The view fields are set once by the constructor and never change. The
 * WifiConnectionsViewModel variable lives in includedBinding and is written only through the
 * abstract setter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.WifiConnectionsViewModel;

/**
 * Abstract binding for the list screen layout. Its concrete subclass supplies the view wiring and
 * setIncludedBinding.
 */
public abstract class FragmentWifiConnectionsSettingsBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final FrameLayout container;

    /**
     * Unlike the other fields, this holds a nested binding object for an included layout, so that
     * layout's views are reached through it.
     */
    @NonNull
    public final DefaultNavBarBinding navBar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Stays null until a subclass writes it; nothing in this class reads it.
     */
    @Bindable
    protected WifiConnectionsViewModel includedBinding;

    /**
     * The first three arguments go straight to ViewDataBinding, and the rest are stored in final
     * fields, so a subclass must pass views it has already located.
     */
    protected FragmentWifiConnectionsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, FrameLayout container, DefaultNavBarBinding navBar, ScrollView scrollView, RecyclerView recyclerView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
        this.navBar = navBar;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    /**
     * Resolves the default component, then delegates to the overload with a null bindingComponent.
     */
    public static FragmentWifiConnectionsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentWifiConnectionsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The numeric layout id must match the resource this binding was generated for. Otherwise
        // the cast fails at runtime.
        return (FragmentWifiConnectionsSettingsBinding) ViewDataBinding.inflateInternal(inflater, 2131493110, root, attachToRoot, bindingComponent);
    }

    public abstract void setIncludedBinding(@Nullable WifiConnectionsViewModel includedBinding);

}
