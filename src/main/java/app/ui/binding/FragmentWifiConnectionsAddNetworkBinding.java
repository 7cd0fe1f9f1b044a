/*
 * Abstract binding for the add-network form. It holds thirteen view references that are fixed at
 * construction, plus a WifiAddNetworkViewModel field that the concrete binding fills through
 * setViewModel. The guidelines, divider, buttons, text views, input field, spinner and content
 * layout are public and final, so callers reach the views directly and can never replace them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.settings.WifiAddNetworkViewModel;

/**
 * Base binding for the add-network form; subclasses hold the view fields and set the view model.
 */
public abstract class FragmentWifiConnectionsAddNetworkBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final Guideline startGuideline;
    public final View divider;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView titleText;
    public final Guideline bottomGuideline;
    public final Guideline centerGuideline;
    public final EditText inputField;
    public final TextView subtitleText;
    public final Guideline endGuideline;
    public final TextView footerText;
    public final Spinner unitSpinner;
    /**
     * Stays null until a subclass stores a model; this class never reads it.
     */
    protected WifiAddNetworkViewModel viewModel;

    public abstract void setViewModel(WifiAddNetworkViewModel WifiAddNetworkViewModel);

    /**
     * Argument order follows the generated subclass's constructor call, not the field declaration
     * order; a mismatched swap of two same-typed views would compile without error.
     */
    protected FragmentWifiConnectionsAddNetworkBinding(Object bindingComponent, View root, int localFieldCount, Guideline bottomGuideline2, View divider2, Button primaryButton2, Button secondaryButton2, TextView titleText2, Guideline centerGuideline2, EditText inputField2, TextView subtitleText2, Guideline endGuideline2, TextView footerText2, Spinner unitSpinner2, LinearLayout contentLayout2, Guideline startGuideline2) {
        // localFieldCount goes straight to ViewDataBinding, which uses it to size the table of
        // observed local fields.
        super(bindingComponent, root, localFieldCount);
        this.bottomGuideline = bottomGuideline2;
        this.divider = divider2;
        this.primaryButton = primaryButton2;
        this.secondaryButton = secondaryButton2;
        this.titleText = titleText2;
        this.centerGuideline = centerGuideline2;
        this.inputField = inputField2;
        this.subtitleText = subtitleText2;
        this.endGuideline = endGuideline2;
        this.footerText = footerText2;
        this.unitSpinner = unitSpinner2;
        this.contentLayout = contentLayout2;
        this.startGuideline = startGuideline2;
    }
}
