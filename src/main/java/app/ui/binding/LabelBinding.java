/*
 * Abstract data binding for a layout with one TextView, exposed as the public label field, and a
 * LabelItem model kept for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import whereto.LabelItem;

public abstract class LabelBinding extends ViewDataBinding {
    public final TextView label;
    protected LabelItem labelModel;

    protected LabelBinding(Object bindingComponent, View view, int localFieldCount, TextView label) {
        super(bindingComponent, view, localFieldCount);
        this.label = label;
    }
}
