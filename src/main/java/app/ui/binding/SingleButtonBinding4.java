/*
 * Abstract binding that holds a single Button from its layout, stored once by the constructor that
 * subclasses call with the located view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding4 extends ViewDataBinding {
    public final Button actionButton;

    protected SingleButtonBinding4(Object _bindingComponent, View _root, int _localFieldCount, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = button;
    }
}
