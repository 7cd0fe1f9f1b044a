package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds two included bindings and the two LinearLayout panels they sit beside; subclasses supply
 * the binding logic.
 */
public abstract class PanelBinding6 extends ViewDataBinding {
    public final ScrollPageBinding includedBar;
    public final LinearLayout leftPanel;
    public final DetailPanelBinding4 includedHeader;
    public final LinearLayout rightPanel;
    protected PanelBinding6(Object _bindingComponent, View _root, int localFieldCount
        , ScrollPageBinding includedBar
        , LinearLayout leftPanel
        , DetailPanelBinding4 includedHeader
        , LinearLayout rightPanel
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.includedBar = includedBar;
        this.leftPanel = leftPanel;
        this.includedHeader = includedHeader;
        this.rightPanel = rightPanel;
    }
}
