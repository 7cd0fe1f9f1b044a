/*
 * Holds typed references to the views of one layout: two ButtonViewComponent buttons, a
 * ConstraintLayoutButtonCoordinator, an ImageView, two TextViews and two Guidelines. It also has a
 * protected WifiNetworkBinding slot that nothing here assigns. The constructor passes the
 * component, root view and observed-field count to ViewDataBinding, then stores each view once in
 * a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.onboarding.WifiNetworkBinding;

import com.garmin.android.lib.userinterface.widget.ButtonViewComponent;
import com.garmin.android.lib.userinterface.widget.ConstraintLayoutButtonCoordinator;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
    public final ConstraintLayoutButtonCoordinator button2;
    public final TextView caption;
    public final ButtonViewComponent connectButton;
    public final Guideline endGuideline;
    public final ImageView imageViewLeft;
    public final TextView labelText;
    public final ButtonViewComponent skipLabel;
    public final Guideline startGuideline;
    protected WifiNetworkBinding viewModel;

    /**
     * The parameters come in a different order from the field declarations, and a caller must keep
     * this order. Swapping two arguments of the same type, such as the Guidelines or the
     * TextViews, still compiles but wires the wrong view.
     */
    protected ButtonLayoutBinding(Object dataBindingComponent, View view, int numUIFieldsSetAtCompileTime, ButtonViewComponent connectButton, ImageView imageViewLeft, TextView labelText, ConstraintLayoutButtonCoordinator button2, Guideline startGuideline, Guideline endGuideline, ButtonViewComponent skipLabel, TextView caption) {
        super(dataBindingComponent, view, numUIFieldsSetAtCompileTime);
        this.connectButton = connectButton;
        this.imageViewLeft = imageViewLeft;
        this.labelText = labelText;
        this.button2 = button2;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.skipLabel = skipLabel;
        this.caption = caption;
    }
}
