/*
 * Abstract base holding the button layout's root ConstraintLayout, plus the button model and click
 * command fields that the concrete binding's setters write and its executeBindings reads.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public abstract class IconTextButtonBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    protected IconTextButton button;
    protected VMCommandIntf command;

    protected IconTextButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
