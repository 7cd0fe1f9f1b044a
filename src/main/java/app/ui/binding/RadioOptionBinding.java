/*
 * Abstract binding base for a layout holding a Guideline and a RadioButton, plus a protected view
 * model field; a concrete subclass passes in the views and does the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.listener.ListOptionItemWrapper;

public abstract class RadioOptionBinding extends ViewDataBinding {
    public final Guideline guideline;
    public final RadioButton radioButton;
    protected ListOptionItemWrapper viewModel;

    protected RadioOptionBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline, RadioButton radioButton) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.radioButton = radioButton;
    }
}
