/*
 * Abstract base for a label layout with no bound views of its own; it only holds a protected row
 * view model for extending classes.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.table.TableRowViewModel;

public abstract class LabelBinding extends ViewDataBinding {

    // variables
    protected TableRowViewModel viewModel;

    protected LabelBinding(Object bindingComponent, View rootView, int localFieldCount
    ){
        super(bindingComponent, rootView, localFieldCount);
    }
}
