/*
 * Keeps the four views of a list layout: a container, a title, a RecyclerView and a button. The
 * static inflate overloads inflate one fixed layout resource through ViewDataBinding and cast the
 * result, and the constructor stores each view in a final field. No bound variable is declared, so
 * callers fill the list and wire the button through these fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding for a list screen with a title, a RecyclerView and a button.
 */
public abstract class FragmentDialogServiceListOptionBinding extends ViewDataBinding {

    public final Button button;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final TextView title;

    /**
     * Parameters arrive as container, button, recyclerView, title, each stored under its own name,
     * so the parameter order need not follow the field order.
     */
    protected FragmentDialogServiceListOptionBinding(final Object bindingComponent, final View root, final int localFieldCount, final ConstraintLayout container,
            final Button button, final RecyclerView recyclerView, final TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.button = button;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    public static FragmentDialogServiceListOptionBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
            final boolean attachToParent) {
        // This result is not used. The inflate overload below is always passed a null component.
        DataBindingUtil.getDefaultComponent();
        // Delegates so both overloads share the single inflateInternal call.
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public static FragmentDialogServiceListOptionBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
            final boolean attachToParent, final Object bindingComponent) {
        // A null component makes ViewDataBinding use the default component. The int is the layout
        // resource to inflate.
        return (FragmentDialogServiceListOptionBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131493012, viewGroup, attachToParent, bindingComponent);
    }
}
