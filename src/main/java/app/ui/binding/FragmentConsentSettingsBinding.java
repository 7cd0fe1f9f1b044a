/*
 * Holds the consent settings screen's buttons, texts and included nav bar binding as public final
 * fields, plus a view model reference that only subclasses write through the abstract
 * setViewModel. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and stores each view; nothing here binds data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.settings.ConsentSettingsViewModel;

/**
 * Base binding for the consent settings screen's buttons and texts; the concrete subclass supplies
 * setViewModel.
 */
public abstract class FragmentConsentSettingsBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    /**
     * Holds the included nav bar layout's own binding, not a view, and is filled from the navBar
     * parameter.
     */
    public final DefaultNavBarBinding navBarBinding;
    public final Button tertiaryButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;
    protected ConsentSettingsViewModel viewModel;

    /**
     * Returns whatever a subclass last stored; the field has no initial value, so this is null
     * until setViewModel has run.
     */
    public ConsentSettingsViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ConsentSettingsViewModel viewModel);

    /**
     * The parameter order differs from the field order, so subclasses must pass the views in this
     * constructor's order.
     */
    protected FragmentConsentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button primaryButton, TextView titleText, TextView subtitleText, Button secondaryButton, TextView statusText, DefaultNavBarBinding navBar, Button terciaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
        this.statusText = statusText;
        this.navBarBinding = navBar;
        this.tertiaryButton = terciaryButton;
    }
}
