/*
 * Keeps the base fields and the view model slot for the vault settings data-binding layout, and
 * offers two static inflate entry points. The constructor receives the views found in the inflated
 * layout and stores each one in a final field. The subclass decides which layout slot feeds which
 * argument and implements setViewModel, which writes viewModel and schedules a rebind. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with one fixed layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.VaultSettingsViewModel;

import com.garmin.android.lib.userinterface.widget.ColoredScrollbarNestedScrollView;

/**
 * Base binding for the vault settings scroll screen, holding the mapped views and the view model.
 */
public abstract class FragmentVaultSettingsBinding extends ViewDataBinding {
    public final ColoredScrollbarNestedScrollView scrollView;
    public final Button actionButton;
    public final ConstraintLayout rootLayout;
    public final LinearLayout contentLayout;
    public final RecyclerView listView;
    /**
     * Protected so the subclass can write it in setViewModel and read it in executeBindings. It
     * stays null until a model is set, and the bind pass then gives every view a null value.
     */
    protected VaultSettingsViewModel viewModel;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Returns the last model passed to setViewModel, or null before the first call. No LiveData is
     * read here.
     */
    public VaultSettingsViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(VaultSettingsViewModel vaultSettingsViewModel);

    /**
     * Arguments are matched by position, so subclasses must pass the views in exactly this order;
     * three of them share a type with a neighbour and a swap would not be caught at compile time.
     */
    protected FragmentVaultSettingsBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, TextView titleView, ColoredScrollbarNestedScrollView nestedScrollView,
                                   Button actionButton, TextView subtitleView, RecyclerView listView, ConstraintLayout rootLayout) {
        // localFieldCount sizes the base class's table of observed fields, so it must equal the
        // number of LiveData sources the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.scrollView = nestedScrollView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.listView = listView;
        this.rootLayout = rootLayout;
    }

    /**
     * This overload always ends in the four-argument one, so both produce the same binding type.
     */
    public static FragmentVaultSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is fetched but not passed on; the overload below gets null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentVaultSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // The numeric id is the layout resource; a mismatched layout breaks the cast to this type.
        return (FragmentVaultSettingsBinding) ViewDataBinding.inflateInternal(inflater, 2131493087, root, attachToRoot, dataBindingComponent);
    }
}
