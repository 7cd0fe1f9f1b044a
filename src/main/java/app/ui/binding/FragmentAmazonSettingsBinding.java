/*
 * Declares the public references a settings screen binding exposes: two child bindings for
 * included layouts and the two side panels. The protected constructor sets up the base binding
 * with the local field count and then stores exactly what a subclass passes from its mapped
 * bindings array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds two included bindings and the two LinearLayout panels they sit beside; subclasses supply
 * the binding logic.
 */
public abstract class FragmentAmazonSettingsBinding extends ViewDataBinding {
    public final ScrollPageBinding includedBar;
    public final LinearLayout leftPanel;
    public final FragmentThingsToTrySettingsBinding includedHeader;
    public final LinearLayout rightPanel;
    protected FragmentAmazonSettingsBinding(Object _bindingComponent, View _root, int localFieldCount
        , ScrollPageBinding includedBar
        , LinearLayout leftPanel
        , FragmentThingsToTrySettingsBinding includedHeader
        , LinearLayout rightPanel
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.includedBar = includedBar;
        this.leftPanel = leftPanel;
        this.includedHeader = includedHeader;
        this.rightPanel = rightPanel;
    }
}
