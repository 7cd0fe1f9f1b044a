/*
 * Abstract base for a framed label: the FrameLayout container is a public final field set once by
 * the constructor, and the row view model is left protected for extending classes.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.table.TableRowViewModel;

public abstract class LabelFrameBinding extends ViewDataBinding {

    // views
    public final FrameLayout container;
    // variables
    protected TableRowViewModel viewModel;

    protected LabelFrameBinding(Object bindingComponent, View rootView, int localFieldCount
            , android.widget.FrameLayout container
    ){
        super(bindingComponent, rootView, localFieldCount);
        this.container = container;
    }
}
